/*
 * Callbacks for an ad's load, failure, impression, open, click and close events; only onAdOpened
 * and onAdClicked have empty defaults.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public abstract class AdEventListener {

    public abstract void onAdLoaded();
    public abstract void onAdFailedToLoad(@RecentlyNonNull LoadAdError error);
    public abstract void onAdImpression();
    public void onAdOpened() {}
    public void onAdClicked() {}
    public abstract void onAdClosed();

}
