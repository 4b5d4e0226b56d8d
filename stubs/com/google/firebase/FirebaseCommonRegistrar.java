package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Stand-in: Firebase common's component registrar, as far as its version extractors (a = target SDK of the app). */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The app's target SDK version, or "" without application info. */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }
}
