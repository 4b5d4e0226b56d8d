package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in: Firebase messaging's token Store (obfuscated a_2): a = its preferences, a(subtype,
 * scope) = the key of a token; a_3 = one stored token (a = the token).
 */
public class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        this.a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public String a(String subtype, String scope) {
        return subtype + "|T|" + scope + "|*";
    }

    /** The token stored for subtype and scope, or null. */
    public synchronized a_3 b(String subtype, String scope) {
        return a_3.b(a.getString(a(subtype, scope), null));
    }

    public static class a_3 {
        public final String a;
        public final String appVersion;
        public final long timestamp;

        public a_3(String token, String appVersion, long timestamp) {
            this.a = token;
            this.appVersion = appVersion;
            this.timestamp = timestamp;
        }

        /** The stored form of a token (JSON), or null when it cannot be written. */
        public static String a(String token, String appVersion, long timestamp) {
            try {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("appVersion", appVersion);
                json.put("timestamp", timestamp);
                return json.toString();
            } catch (JSONException e) {
                return null;
            }
        }

        static a_3 b(String stored) {
            if (stored == null) {
                return null;
            }
            try {
                JSONObject json = new JSONObject(stored);
                return new a_3(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
