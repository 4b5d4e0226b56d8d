package app.ads;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in: the Mobile Ads SDK's LoadAdError (an AdError2 with the response info; its JSON adds "Response Info"). */
public class LoadAdError extends AdError2 {
    @Nullable
    public final AdResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, @Nullable AdError2 cause,
            @Nullable AdResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Nullable
    public AdResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("Response Info", responseInfo == null ? "null" : responseInfo.toJson());
        return json;
    }
}
