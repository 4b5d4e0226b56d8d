package fm;

import kotlinx.serialization.descriptors.WrappedSerialDescriptor;

/**
 * Stand-in: the obfuscated name fm.n_2 for kotlinx.serialization.descriptors.WrappedSerialDescriptor
 * (final in the library, so this holds a real one).
 */
public class n_2 extends DescriptorAdapter {

    public n_2(String serialName, kotlinx.serialization.descriptors.SerialDescriptor original) {
        super(new WrappedSerialDescriptor(serialName, unwrap(original)));
    }

    n_2(kotlinx.serialization.descriptors.SerialDescriptor built) {
        super(built);
    }

    /** Wraps a descriptor the library built (SerialDescriptorsKt.SerialDescriptor(name, original)). */
    public static n_2 wrap(kotlinx.serialization.descriptors.SerialDescriptor built) {
        return new n_2(built);
    }
}
