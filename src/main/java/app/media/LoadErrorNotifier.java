/*
 * Captures a dispatcher, a listener, load info, media data, an IOException and a boolean so that a
 * later run call reports them to the listener's J0 method. The dispatcher's fields a and b come
 * first, followed by the other four values in the order given to the constructor. None of them is
 * inspected or changed on the way.
 */
package app.media;

import com.bitmovin.media3.exoplayer.source.LoadEventInfo;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadErrorNotifier implements Runnable {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean flag;

    public LoadErrorNotifier(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean flag) {
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = iOException;
        this.flag = flag;
    }

    @Override
    public final void run() {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        MediaSourceEventListener mediaSourceEventListener = this.listener;
        LoadEventInfo loadEventInfo = this.loadEventInfo;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        IOException iOException = this.error;
        boolean flag = this.flag;
        // Fields a and b are read at run time, so the listener receives the dispatcher's values at
        // that moment.
        mediaSourceEventListener.J0(eventDispatcher.a, eventDispatcher.b, loadEventInfo, mediaLoadData, iOException, flag);
    }
}
