package fm;

import kotlinx.serialization.descriptors.PrimitiveKind;

/**
 * Stand-in: the obfuscated name fm.d_2 for kotlinx.serialization.descriptors.PrimitiveKind; the
 * nested f_2 holds PrimitiveKind.INT (field a = INSTANCE).
 */
public final class d_2 {
    private d_2() {
    }

    /** PrimitiveKind.INT. */
    public static final class f_2 {
        public static final PrimitiveKind.INT a = PrimitiveKind.INT.INSTANCE;

        private f_2() {
        }
    }
}
