package com.google.android.gms.internal.ads;

import java.io.IOException;

/** Stand-in: the ads SDK's bundled media parser exception (ParserException); `a` = createForMalformedContainer. */
public class zzaha extends IOException {
    public zzaha(String message, Throwable cause) {
        super(message, cause);
    }

    public static zzaha a(String message, Throwable cause) {
        return new zzaha(message, cause);
    }
}
