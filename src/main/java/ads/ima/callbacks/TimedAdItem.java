/*
 * Pairs an ad item handler with the wall-clock time, in milliseconds, at which the pair was
 * created.
 */
package ads.ima.callbacks;

import com.bitmovin.player.core.ads.AdItemHandler;

public final class TimedAdItem {
    public AdItemHandler adItemHandler;
    public long startTime;

    public TimedAdItem(AdItemHandler adItemHandler) {
        this.adItemHandler = adItemHandler;
        this.startTime = System.currentTimeMillis();
    }
}
