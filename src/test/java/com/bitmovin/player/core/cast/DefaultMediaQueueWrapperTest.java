/*
 * Loads two items onto a connected client, wraps its media queue in a DefaultMediaQueueWrapper and
 * reads items through the wrapper's suspending getItemAtIndex. The reads run on a worker thread
 * while the test thread keeps the main looper going, because the item arrives through work on that
 * looper. Closing the wrapper must leave n on the client's queue empty.
 */
package com.bitmovin.player.core.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cast.client.MediaQueueItem;

import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.google.android.gms.cast.MediaInfo;

import java.util.List;
import java.util.concurrent.FutureTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The receiver's queue as the player reads it, with items the receiver sends on demand. */
@RunWith(RobolectricTestRunner.class)
public class DefaultMediaQueueWrapperTest {
    /** Runs a suspending read off the main thread while the main looper serves it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object await(Function2 block) throws Exception {
        // runBlocking holds its thread until the block completes, so it cannot run on the test
        // thread, which must stay free to idle the looper.
        FutureTask<Object> task = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
        new Thread(task).start();
        // Each pass runs pending main-looper work, then sleeps 2 ms so the worker can progress; a
        // read that never completes keeps this loop spinning.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // get returns the block's result or rethrows its failure wrapped in an ExecutionException.
        return task.get();
    }

    private static MediaQueueItem item(String url) {
        return new MediaQueueItem.Builder(new MediaInfo.Builder(url).setContentUrl(url).build()).build();
    }

    @Test
    public void anItemIsReadOnceTheReceiverHasSentIt() throws Exception {
        hb.h_2 client = new hb.h_2();
        client.setConnected(true);
        client.queueLoadItems(List.of(item("https://localhost/a.m3u8"), item("https://localhost/b.mpd")), 0, 0L, true, 1.0d);
        DefaultMediaQueueWrapper wrapper = new DefaultMediaQueueWrapper(client.getMediaQueue(), new ScopeProviderImpl());
        assertEquals(2, wrapper.size());

        MediaQueueItem second = (MediaQueueItem) await((scope, continuation) ->
                wrapper.getItemAtIndex(1, (kotlin.coroutines.Continuation) continuation));
        assertEquals("https://localhost/b.mpd", second.getMedia().getContentId());
        // Ids follow load order, so the second item has id 2, and its content id is the URL given
        // to the MediaInfo builder.
        assertEquals(2, second.getItemId());
        // An index outside the queue gives no item, without waiting.
        assertNull(await((scope, continuation) -> wrapper.getItemAtIndex(2, (kotlin.coroutines.Continuation) continuation)));

        wrapper.close();
        assertTrue(client.getMediaQueue().n.isEmpty());
    }
}
