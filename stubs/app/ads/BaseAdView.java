package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in: the Mobile Ads SDK's BaseAdView. The ad service is not rebuilt: loading asks no server
 * and reports a load error to the listener (code 1 without an ad unit id, else code 3, no fill).
 */
public class BaseAdView extends FrameLayout {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private AdEventListener adListener;
    private String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    public AdEventListener getAdListener() {
        return adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd() {
        LoadAdError error = adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(1, "Invalid ad unit ID.", ERROR_DOMAIN, null, null)
                : new LoadAdError(3, "No ad config.", ERROR_DOMAIN, null, null);
        if (adListener != null) {
            adListener.onAdFailedToLoad(error);
        }
    }

    public void destroy() {
        adListener = null;
    }
}
