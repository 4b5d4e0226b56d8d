/*
 * Turns remote playback commands into tasks for mainHandler and relays cast events through
 * cafStateConverter. Audio, subtitle, speed, seek and time-shift calls each build a task holding
 * this controller and the request, then hand it to ThreadingUtil.runOnHandler together with
 * mainHandler. Event emission and listener registration all go to cafStateConverter.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import cast.RemoteSeekTask;
import cast.RemoteSourceSeekTask;
import cast.TrackUpdateTask;
import cast.VolumeTask;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.ScopedEventEmitter;
import com.bitmovin.player.core.events.TypedEventListener;
import com.bitmovin.player.core.internal.ThreadingUtil;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.mime.MediaUtils;
import com.bitmovin.player.core.mime.TimeUnitsKt;
import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CastPlayerController implements CastMessagingService, ScopedEventEmitter<PrivateCastEvent> {
    public final gb.b_2 castContext;
    public final Handler mainHandler;
    public final EventEmitter2 eventEmitter;
    public final SourceRepository sourceProvider;
    public final CafStateConverter cafStateConverter;
    public final CastSourcesMapper2 castSourcesMapper;
    /**
     * Set only by dispose and never cleared; setAudio, setPlaybackSpeed, setSubtitle and timeShift
     * return early once it is true.
     */
    public boolean disposed;

    /**
     * Every argument must be non-null; a null one throws before any field is assigned.
     */
    public CastPlayerController(gb.b_2 castContextHolder, Handler handler, EventEmitter2 eventEmitter2, SourceRepository sourceRepository, CafStateConverter cafStateConverter, CastSourcesMapper2 castSourcesMapper2) {
        Intrinsics.checkNotNullParameter(castContextHolder, "castContext");
        Intrinsics.checkNotNullParameter(handler, "mainHandler");
        Intrinsics.checkNotNullParameter(eventEmitter2, "eventEmitter");
        Intrinsics.checkNotNullParameter(sourceRepository, "sourceProvider");
        Intrinsics.checkNotNullParameter(cafStateConverter, "cafStateConverter");
        Intrinsics.checkNotNullParameter(castSourcesMapper2, "castSourcesMapper");
        this.castContext = castContextHolder;
        this.mainHandler = handler;
        this.eventEmitter = eventEmitter2;
        this.sourceProvider = sourceRepository;
        this.cafStateConverter = cafStateConverter;
        this.castSourcesMapper = castSourcesMapper2;
    }

    @Override
    public void dispose() {
        // The converter is released before the flag is set, so a second dispose calls release
        // again.
        this.cafStateConverter.release();
        this.disposed = true;
    }

    @Override
    public void setAudio(String str) {
        if (this.disposed) {
            return;
        }
        // The selector casts each track it gets to fb.p_2 and passes it to
        // MediaTrackUtil.selectAudio; setSubtitle follows the same path with selectSubtitle.
        il.l_2 audioSelector = track -> MediaTrackUtil.selectAudio((fb.p_2) track);
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new TrackUpdateTask(this, audioSelector, str));
    }

    @Override
    public void setPlaybackSpeed(float f4) {
        if (this.disposed) {
            return;
        }
        // The speed is passed unchanged, with no range check, to a VolumeTask.
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new VolumeTask(this, f4));
    }

    @Override
    public void setSubtitle(String str) {
        if (this.disposed) {
            return;
        }
        il.l_2 subtitleSelector = track -> MediaTrackUtil.selectSubtitle((fb.p_2) track);
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new TrackUpdateTask(this, subtitleSelector, str));
    }

    @Override
    public void seek(Source source, double d4) {
        // Negative times become 0, so -2.5 seconds turns into a seek to 0 ms; this command does
        // not look at disposed.
        if (d4 < 0.0d) {
            d4 = 0.0d;
        }
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new RemoteSourceSeekTask(this, source, MediaUtils.secondsToMillis(d4)));
    }

    @Override
    public void timeShift(double d4) {
        if (this.disposed) {
            return;
        }
        // Returns without effect unless cafStateConverter.state.enabled is true.
        if (!this.cafStateConverter.state.enabled) {
            return;
        }
        // A positive value is an absolute time; turn it into an offset from now, at most 0
        if (d4 > 0.0d) {
            // Example: if millisToSeconds of the clock gives 1000, an input of 970 becomes -30,
            // and 1010 becomes 10 and then 0; zero and negative inputs skip this and are sent as
            // they are.
            d4 -= TimeUnitsKt.millisToSeconds(System.currentTimeMillis());
            if (d4 > 0.0d) {
                d4 = 0.0d;
            }
        }
        ThreadingUtil.INSTANCE.runOnHandler(this.mainHandler, new RemoteSeekTask(this, d4));
    }

    @Override
    public <E extends PrivateCastEvent> void emit(E event) {
        // emit and addTypedListener use the converter's eventEmitter directly, while the subscribe
        // and unsubscribe methods go through the converter itself and null-check only the listener
        // or action.
        this.cafStateConverter.eventEmitter.emit(event);
    }

    @Override
    public <E extends PrivateCastEvent> void addTypedListener(pl.c_2<E> eventClass, il.l_2<? super E, Unit> function1) {
        this.cafStateConverter.eventEmitter.addTypedListener(eventClass, function1);
    }

    @Override
    public <E extends PrivateCastEvent> void subscribe(Class<E> cls, TypedEventListener<E> typedEventListener) {
        Intrinsics.checkNotNullParameter(typedEventListener, "eventListener");
        this.cafStateConverter.subscribe(cls, typedEventListener);
    }

    @Override
    public <E extends PrivateCastEvent> void unsubscribeAction(il.l_2<? super E, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "action");
        this.cafStateConverter.unsubscribeAction(function1);
    }

    @Override
    public <E extends PrivateCastEvent> void unsubscribeListener(TypedEventListener<E> typedEventListener) {
        Intrinsics.checkNotNullParameter(typedEventListener, "eventListener");
        this.cafStateConverter.unsubscribeListener(typedEventListener);
    }
}
