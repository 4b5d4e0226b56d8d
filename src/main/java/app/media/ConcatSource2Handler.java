/*
 * Handler callback for a ConcatenatingMediaSource2. Message code 0 sets the source's field U to
 * false and then calls its k0 method. Every other code is ignored, and the callback still returns
 * true.
 */
package app.media;

import android.os.Handler;
import android.os.Message;

import com.bitmovin.media3.exoplayer.source.ConcatenatingMediaSource2;

import java.util.Objects;

public final class ConcatSource2Handler implements Handler.Callback {
    public final ConcatenatingMediaSource2 source;

    @Override
    public final boolean handleMessage(Message message) {
        ConcatenatingMediaSource2 concatenatingMediaSource2 = this.source;
        // A null source throws NullPointerException here, before the message code is even checked.
        Objects.requireNonNull(concatenatingMediaSource2);
        if (message.what != 0) {
            return true;
        }
        concatenatingMediaSource2.U = false;
        concatenatingMediaSource2.k0();
        return true;
    }

    public ConcatSource2Handler(ConcatenatingMediaSource2 concatenatingMediaSource2) {
        this.source = concatenatingMediaSource2;
    }
}
