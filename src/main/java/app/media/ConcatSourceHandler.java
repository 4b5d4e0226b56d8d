/*
 * Routes Handler messages to the wrapped ConcatenatingMediaSource by message.what. Codes 3, 4 and
 * 5 each end in one call on the source (l0, m0 and k0 respectively) and return true. That marks
 * the message as consumed, so the Handler does not run its own handleMessage. Any code outside 0
 * to 5 throws IllegalStateException.
 */
package app.media;

import android.os.Handler;
import android.os.Message;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.source.ConcatenatingMediaSource;
import com.bitmovin.media3.exoplayer.source.ShuffleOrder;

import java.util.Objects;
import java.util.Set;

public final class ConcatSourceHandler implements Handler.Callback {
    public final ConcatenatingMediaSource source;

    @Override
    public final boolean handleMessage(Message message) {
        ConcatenatingMediaSource concatenatingMediaSource = this.source;
        MediaItem mediaItem = ConcatenatingMediaSource.X;
        // A null source fails here with NullPointerException, before any message code is examined.
        Objects.requireNonNull(concatenatingMediaSource);
        int what = message.what;
        if (what == 0) {
            Object obj = message.obj;
            int utilValue = Util.a;
            ConcatenatingMediaSource.d_2 messageData = (ConcatenatingMediaSource.d_2) obj;
            Objects.requireNonNull(messageData);
            throw null;
        } else if (what == 1) {
            Object obj = message.obj;
            int utilValue = Util.a;
            ConcatenatingMediaSource.d_2 messageData = (ConcatenatingMediaSource.d_2) obj;
            Objects.requireNonNull(messageData);
            throw null;
        } else if (what == 2) {
            Object obj = message.obj;
            int utilValue = Util.a;
            ConcatenatingMediaSource.d_2 messageData = (ConcatenatingMediaSource.d_2) obj;
            ShuffleOrder shuffleOrder = concatenatingMediaSource.W;
            Objects.requireNonNull(messageData);
            concatenatingMediaSource.W = shuffleOrder.a(1);
            throw null;
        } else if (what == 3) {
            Object obj = message.obj;
            int utilValue = Util.a;
            ConcatenatingMediaSource.d_2 messageData = (ConcatenatingMediaSource.d_2) obj;
            // A message without a payload fails here, before W is changed.
            Objects.requireNonNull(messageData);
            // Message 3 sets W to the shuffle order that its data carries before calling l0.
            concatenatingMediaSource.W = (ShuffleOrder) messageData.b;
            concatenatingMediaSource.l0();
            return true;
        } else if (what == 4) {
            concatenatingMediaSource.m0();
            return true;
        } else if (what == 5) {
            Object obj = message.obj;
            int utilValue = Util.a;
            // The payload is cast to a raw Set, so a payload of another type throws
            // ClassCastException and k0 is not reached.
            concatenatingMediaSource.k0((Set) obj);
            return true;
        } else {
            // An unknown code is thrown as an exception on the thread running the Handler. It is
            // not passed on to the Handler's own handling, as returning false would do.
            throw new IllegalStateException();
        }
    }

    public ConcatSourceHandler(ConcatenatingMediaSource concatenatingMediaSource) {
        this.source = concatenatingMediaSource;
    }
}
