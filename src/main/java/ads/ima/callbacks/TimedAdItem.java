package ads.ima.callbacks;

import com.bitmovin.player.core.ads.e1_2;

public final class TimedAdItem {
    public e1_2 player;
    public long startTime;

    public TimedAdItem(e1_2 adItemHandler) {
        this.player = adItemHandler;
        // Wall-clock milliseconds when the item was wrapped, so it follows system clock changes.
        this.startTime = System.currentTimeMillis();
    }
}
