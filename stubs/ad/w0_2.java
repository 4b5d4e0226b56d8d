package ad;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Stand-in: the obfuscated name ad.w0_2 for kotlinx.serialization.descriptors.SerialDescriptorsKt
 * (b = PrimitiveSerialDescriptor, c = SerialDescriptor(name, original)). The results are the
 * library's descriptors held by hm.g1_2 / fm.n_2, which the callers cast to.
 */
public class w0_2 {
    protected w0_2() {
    }

    /** PrimitiveSerialDescriptor(serialName, kind). */
    public static SerialDescriptor b(String serialName, PrimitiveKind kind) {
        return new hm.g1_2(serialName, kind);
    }

    /** SerialDescriptor(serialName, original). */
    public static SerialDescriptor c(String serialName, kotlinx.serialization.descriptors.SerialDescriptor original) {
        return fm.n_2.wrap(SerialDescriptorsKt.SerialDescriptor(serialName, fm.DescriptorAdapter.unwrap(original)));
    }
}
