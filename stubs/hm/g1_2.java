package hm;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Stand-in: the obfuscated name hm.g1_2 for kotlinx.serialization.internal.PrimitiveSerialDescriptor
 * (final in the library, so this holds a real one; ad.w0_2.b returns it).
 */
public class g1_2 extends fm.DescriptorAdapter {

    public g1_2(String serialName, PrimitiveKind kind) {
        super(SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind));
    }
}
