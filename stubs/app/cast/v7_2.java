package app.cast;

/**
 * Stand-in: the obfuscated name app.cast.v7_2 for the Cast framework's analytics logger; b records
 * the device-dialog kind last reported (no data leaves the device).
 */
public final class v7_2 {
    private static volatile s2_2 lastDialogType;

    private v7_2() {
    }

    public static void b(s2_2 dialogType) {
        lastDialogType = dialogType;
    }

    public static s2_2 getLastDialogType() {
        return lastDialogType;
    }
}
