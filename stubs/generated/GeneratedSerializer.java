package generated;

/**
 * Stand-in: generated.GeneratedSerializer, a readable name in another package for
 * kotlinx.serialization.internal.GeneratedSerializer (the same as hm.b0_2 / hm.GeneratedSerializer)
 * with the serialization.KSerializer method names; initialize is the callers' void stand-in for
 * typeParametersSerializers, a no-op here like hm.b0_2.d.
 */
public interface GeneratedSerializer<T> extends hm.GeneratedSerializer<T>, serialization.KSerializer<T> {

    default void initialize() {
    }
}
