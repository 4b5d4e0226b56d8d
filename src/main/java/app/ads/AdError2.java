/*
 * Immutable ad error with a code, message, domain and optional cause, which can be turned into the
 * adinfo AdError type or into indented JSON. toJson nests the whole cause chain, while toAdError
 * carries over only the immediate cause.
 */
package app.ads;

import adinfo.AdError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError2 {
    public final int code;
    @NonNull public final String message;
    @NonNull public final String domain;
    @Nullable public final AdError2 cause;

    public AdError2(
            int code,
            @RecentlyNonNull String message,
            @RecentlyNonNull String domain,
            @Nullable AdError2 cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    @NonNull
    public final AdError toAdError() {
        AdError error;
        // Only one level of cause is converted here; the cause's own cause is passed on as null,
        // so deeper links are lost in the AdError.
        AdError2 cause = this.cause;
        if (cause == null) {
            error = null;
        } else {
            error = new AdError(cause.code, cause.message, cause.domain, null, null);
        }
        return new AdError(this.code, this.message, this.domain, error, null);
    }

    @RecentlyNonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);

        AdError2 cause = this.cause;
        if (cause == null) {
            // A missing cause is written as the string "null", not as JSON null.
            json.put("Cause", "null");
        } else {
            json.put("Cause", cause.toJson());
        }
        return json;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        try {
            // On JSONException a fixed message is returned instead, so toString never throws.
            return toJson().toString(2);
        } catch (JSONException unused) {
            return "Error forming toString output.";
        }
    }
}
