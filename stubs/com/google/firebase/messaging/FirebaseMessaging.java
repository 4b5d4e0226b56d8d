package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import appcore.AppInstance;

/**
 * Stand-in: FirebaseMessaging, reduced to what its callers use: a = the app, d = the context,
 * l = the app's metadata (a() = its version code), static d(context) = the token store, e() = the
 * store's subtype of this app.
 */
public class FirebaseMessaging {
    private static a_2 store;

    public final AppInstance a;
    public final Context d;
    public final Metadata l;

    public FirebaseMessaging(AppInstance app, Context context) {
        this.a = app;
        this.d = context;
        this.l = new Metadata(context);
    }

    public static synchronized a_2 d(Context context) {
        if (store == null) {
            store = new a_2(context);
        }
        return store;
    }

    public String e() {
        return AppInstance.DEFAULT_APP_NAME.equals(a.name) ? "" : a.name;
    }

    /** The app's metadata: a() is its version code. */
    public static class Metadata {
        private final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        public String a() {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return String.valueOf(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                return "0";
            }
        }
    }
}
