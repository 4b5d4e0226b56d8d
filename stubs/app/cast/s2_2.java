package app.cast;

/**
 * Stand-in: the obfuscated name app.cast.s2_2 for the Cast framework's analytics value of which
 * device dialog the route button opens.
 */
public enum s2_2 {
    CAST_SDK_DEFAULT_DEVICE_DIALOG,
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG
}
