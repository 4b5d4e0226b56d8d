/*
 * Stateless Runnable shared through the single INSTANCE built in the static initializer; running
 * it calls e() on BitmovinCastManager.b().
 */
package cast;

import com.bitmovin.player.casting.BitmovinCastManager;

public final class DisconnectCastTask implements Runnable {
    public static final DisconnectCastTask INSTANCE;

    @Override
    public final void run() {
        BitmovinCastManager.b().e();
    }

    static {
        DisconnectCastTask instance = new DisconnectCastTask();
        INSTANCE = instance;
    }
}
