package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in: androidx.preference.PreferenceManager (not on the registries reached here); hands on to android.preference.PreferenceManager. */
public final class PreferenceManager {
    private PreferenceManager() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
