/*
 * Wraps an AdResponse, converting its error to AdError2 once at construction, and renders adapter,
 * latency, credentials and error as indented JSON.
 */
package app.ads;

import adinfo.AdError;
import adinfo.AdResponse;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseInfo {
    public final AdResponse response;
    @Nullable public final AdError2 adError;

    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Adapter", response.adapterClassName);
        json.put("Latency", response.latencyMillis);

        JSONObject credentials = new JSONObject();
        // Credentials are copied entry by entry into a fresh JSONObject; an empty map gives an
        // empty object.
        for (String s : response.credentials.keySet()) {
            credentials.put(s, response.credentials.get(s));
        }
        json.put("Credentials", credentials);

        AdError2 adError = this.adError;
        if (adError == null) {
            // A missing error becomes the string "null", matching how AdError2 writes a missing
            // cause.
            json.put("Ad Error", "null");
        } else {
            json.put("Ad Error", adError.toJson());
        }

        return json;
    }

    public AdResponseInfo(AdResponse response) {
        this.response = response;
        // The response must be non-null, since its error is read here before anything else.
        AdError error = response.adError;
        adError = error == null ? null : error.toAdError2();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException unused) {
            return "Error forming toString output.";
        }
    }
}
