package eventlog;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in: the crash reporter's blocking event logger: logs through the origin logger, then waits up to
 * 500 ms for the analytics library to report the event back ("_ae" ends the wait).
 */
public class BlockingEventLogger implements EventLogger, EventListener {
    private final OriginEventLogger logger;
    private final Object lock = new Object();
    private CountDownLatch latch;

    public BlockingEventLogger(OriginEventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        CountDownLatch waiting;
        synchronized (lock) {
            waiting = new CountDownLatch(1);
            latch = waiting;
            logger.logEvent(name, params);
        }
        try {
            waiting.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (lock) {
            latch = null;
        }
    }

    @Override
    public void onEvent(String name, Bundle params) {
        CountDownLatch waiting = latch;
        if (waiting != null && "_ae".equals(name)) {
            waiting.countDown();
        }
    }
}
