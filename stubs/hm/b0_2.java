package hm;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Stand-in: the obfuscated name hm.b0_2 for kotlinx.serialization.internal.GeneratedSerializer
 * (e = childSerializers; d is typeParametersSerializers, which the callers declare void, so it is a
 * no-op here and the real method keeps the library default); a sub-interface of the real one.
 */
public interface b0_2<T> extends GeneratedSerializer<T> {

    KSerializer<?>[] e();

    default void d() {
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        return e();
    }

    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
