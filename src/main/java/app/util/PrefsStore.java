/*
 * Static helpers that read and write string, int and long preferences. getPrefs and the methods
 * built on it use a private file named by PREFERENCES_NAME. getStringPrefOrDefault and
 * getIntPrefOrDefault read the default shared preferences instead, so a value written with
 * putStringPref is not visible to them. Every method taking a nullable context returns its default
 * on null. getSessionId derives per-request keys and reports "init" once the stored timestamp is
 * over an hour old.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import java.util.HashMap;

import json.JsonMapper;

public final class PrefsStore {

    private static final String PREFERENCES_NAME = "com.taboola.android.SHARED_PREFERENCES_KEY";
    /**
     * Both crash keys start with the class's simple name, for example
     * "PrefsStore.last_crash_detected_msg", so renaming the class changes the keys and earlier
     * saved values are no longer found.
     */
    private static final String TAG = PrefsStore.class.getSimpleName();
    public static final String LAST_CRASH_MSG_KEY = TAG + ".last_crash_detected_msg";
    public static final String LAST_CRASH_TRACE_KEY = TAG + ".last_crash_detected_trace";


    public static SharedPreferences getPrefs(@NonNull Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringPref(Context context, final String key, String value) {
        if (context == null) {
            return;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getStringPref already sees the value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getIntPref(Context context, final String key) {
        if (context == null) {
            // A null context yields 0, the same value as a missing key.
            return 0;
        }
        return getPrefs(context).getInt(key, 0);
    }

    /**
     * Returns the string preference identified by the key.
     * IMPORTANT: it reads only keys stored in the default shared preferences.
     */
    public static String getStringPrefOrDefault(Context context, final String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        String result;
        SharedPreferences defaultSharedPreferences;
        // Errors while reading, such as a stored value of another type, are logged with tag "d"
        // and the default is returned.
        try {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            result = defaultSharedPreferences.getString(key, defaultValue);
        } catch (Exception e) {
            result = defaultValue;
            Logger2.errorWithCause("d", e.getMessage(), e);
        }
        return result;
    }

    public static int getIntPrefOrDefault(Context context, final String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        int result;
        SharedPreferences defaultSharedPreferences;
        try {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            result = defaultSharedPreferences.getInt(key, defaultValue);
        } catch (Exception e) {
            result = defaultValue;
            Logger2.errorWithCause("d", e.getMessage(), e);
        }
        return result;
    }

    public static String getStringPref(Context context, final String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        // Unlike getStringPrefOrDefault, this read is not wrapped in a try, so errors from
        // getString reach the caller.
        return getPrefs(context).getString(key, defaultValue);
    }

    public static String prefixKey(String fileName) {
        // Example: "abc" gives "_abc"; a null name gives "_null" through string concatenation.
        return "_" + fileName;
    }

    @Nullable
    public static String getSessionId(Context context, String requestId) {

        String key = "com.taboola.android.API_SESSION_SHARED_PREFS_KEY";
        String timestampKey = "com.taboola.android.API_SESSION_TIMESTAMP_SHARED_PREFS_KEY";

        key = key + prefixKey(requestId);
        timestampKey = timestampKey + prefixKey(requestId);

        // A request with no stored session yields "init".
        String session = getStringPref(context, key, "init");

        long timestamp = 0L;
        if (context != null) {
            // With a null context the timestamp stays 0, so the expiry check below always returns
            // "init".
            timestamp = getPrefs(context).getLong(timestampKey, 0);
        }

        //expired
        if(System.currentTimeMillis() > timestamp + 60 * 60 * 1000) {
            return "init";
        }

        return session;
    }

    public static HashMap<String, String> getAnrReports(@NonNull Context context){
        final String reportText = PrefsStore.getStringPref(context, "anrReport", null);
        // The parsed map is cast to String values without checking them.
        HashMap<String, String> reportMap = (HashMap<String, String>) new JsonMapper().fromJson(reportText, HashMap.class);
        // A null parse result is replaced by an empty map, so callers always get a non-null map.
        if (reportMap == null) {
            reportMap = new HashMap<>();
        }
        return reportMap;
    }

}
