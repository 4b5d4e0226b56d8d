/*
 * Runs one of three actions, chosen by type. Type 0 inserts a TriggerEntry through the dao. Type 1
 * passes a result object to a RequestCallback's onSuccess. Any other type merges a
 * PlaybackInfoUpdate into the player object: it subtracts the update's c from player.F and copies
 * flagged values. Only once F reaches zero does it refresh the child timelines and compute a start
 * position. It then calls F0.
 */
package app.tasks;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.exoplayer.ExoPlayerImplInternal;

import java.util.Arrays;
import java.util.List;

import store.TriggerDao;
import store.TriggerEntry;

import playback.CompositeTimeline;
import playback.ListenerHolder;

import app.bridge2.InteropUtils;
import callbacks.RequestCallback;

public final class PlaybackRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The argument order is target, argument, type; the type is stored first but given last.
     */
    public PlaybackRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    private final void insertEntry() {
        DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
        TriggerEntry triggerEntry = (TriggerEntry)this.argument;
        TriggerDao dao = databaseHolder.dao;
        dao.insert(triggerEntry);
    }

    private final void deliverResult() {
        RequestCallback callback = (RequestCallback)this.target;
        Object object = this.argument;

        // The callback must be non-null, but the result object may be null and is passed through
        // as is.
        InteropUtils.checkParameterNotNull(callback, "$callback");
        callback.onSuccess(object);
    }

    @Override
    public final void run() {
        int kind = this.type;
        switch (kind) {
            case 0:
                {
                    this.insertEntry();
                    return;
                }
            case 1:
                {
                    this.deliverResult();
                    return;
                }
        }
        // Cases 0 and 1 return, so only other type values reach this code.
        com.bitmovin.media3.exoplayer.a_2 player = (com.bitmovin.media3.exoplayer.a_2)this.target;
        ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate = (ExoPlayerImplInternal.PlaybackInfoUpdate)this.argument;
        // Example: F is 3 and c is 2, so F becomes 1 and the method returns before F0; a later
        // update with c equal to 1 brings F to 0 and the rest runs.
        player.F -= playbackInfoUpdate.c;
        // When d is set, e is stored in G and H is marked, which enables the position check
        // further down.
        if (playbackInfoUpdate.d) {
            player.G = playbackInfoUpdate.e;
            player.H = true;
        }
        if (playbackInfoUpdate.f) {
            player.I = playbackInfoUpdate.g;
        }
        if (player.F != 0) return;
        Timeline timeline = playbackInfoUpdate.b.timeline;
        // Only when the old timeline's r() is false and the new one's is true are i0 reset to -1
        // and j0 to 0.
        if (!player.h0.timeline.r() && timeline.r()) {
            player.i0 = -1;
            player.j0 = 0L;
        }
        if (!timeline.r()) {
            // The timeline is cast to CompositeTimeline; its child count must equal o's size or
            // Assertions.e fails, and child i is then stored on the i-th entry of o.
            List list = Arrays.asList(((CompositeTimeline)timeline).childTimelines);
            Assertions.e(list.size() == player.o.size());
            for (int index = 0; index < list.size(); ++index) {
                ((com.bitmovin.media3.exoplayer.a_2.d_2)player.o.get(index)).b = (Timeline)list.get(index);
            }
        }
        // positionUs keeps this starting value unless the H branch below computes one.
        long positionUs = -9223372036854775807L;
        boolean bl = false;
        if (player.H) {
            // bl is true when the period id differs from h0's or the start position differs from
            // h0's positionUs.
            bl = !playbackInfoUpdate.b.periodId.equals(player.h0.periodId) || playbackInfoUpdate.b.startPositionUs != player.h0.positionUs;
            if (bl) {
                // o0 maps the period and start position only when the timeline's r() is false and
                // the period id's a() is false; otherwise the raw startPositionUs is used.
                if (!timeline.r() && !playbackInfoUpdate.b.periodId.a()) {
                    ListenerHolder listenerHolder = playbackInfoUpdate.b;
                    positionUs = player.o0(timeline, listenerHolder.periodId, listenerHolder.startPositionUs);
                } else {
                    positionUs = playbackInfoUpdate.b.startPositionUs;
                }
            }
        }
        // H is cleared before F0, so a later update repeats the check only if its d is set again.
        player.H = false;
        player.F0(playbackInfoUpdate.b, 1, player.I, bl, player.G, positionUs, -1, false);
    }
}
