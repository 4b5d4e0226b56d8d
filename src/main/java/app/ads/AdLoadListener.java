/*
 * Callbacks for loading, showing, dismissing and rewarding an ad; only onAdImpression has an empty
 * default, and rewards arrive untyped.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public abstract class AdLoadListener {

    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoad(@RecentlyNonNull LoadAdError adError);

    public void onAdImpression() {}

    public abstract void onAdDismissed();
    public abstract void onUserEarnedReward(@RecentlyNonNull Object reward);
}
