/*
 * Runnable that seeks the remote player to positionUs within the source to. If to is the current
 * source, an option holding that position goes straight to channel.y. Otherwise the index of to in
 * castSourcesMapper is sent with positionUs in a q_2 request, and a CastStateCallback receives the
 * playing flag from cafStateConverter. If the mapper has no index for to, a
 * CastSourceMappingFailed warning is emitted and logged instead. Nothing happens without a session
 * whose c() is true and a channel.
 */
package cast;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;

import cast.client.o_2;

import app.maps.adapter.q_2;

import org.json.JSONObject;

import sb.r_2;

public final class RemoteSourceSeekTask implements Runnable {
    public final com.bitmovin.player.core.cast.CastPlayerController player;
    public final Source to;
    public final long positionUs;

    public RemoteSourceSeekTask(com.bitmovin.player.core.cast.CastPlayerController player, Source to, long positionUs) {
        this.player = player;
        this.to = to;
        this.positionUs = positionUs;
    }

    @Override
    public final void run() {
        gb.e_2 session = this.player.castContext.d().c();
        if (session != null && session.c()) {
            hb.h_2 channel = session.n();
            if (channel != null) {
                boolean shouldBeActuallyPlaying;
                o_2.a_2 seekOptions;

                // Compared by reference, so only the very same Source object takes the direct
                // path.
                if (this.player.sourceProvider.getCurrentOrNull() == this.to) {
                    seekOptions = new o_2.a_2();
                    seekOptions.a = positionUs;
                    channel.y(seekOptions.a());
                } else {
                    Integer castSourceId = this.player.castSourcesMapper.indexOf(this.to);
                    if (castSourceId != null) {
                        int castSourceIndex = castSourceId;
                        // Captured before the request is built, so the callback gets the playing
                        // state as it was at that moment.
                        shouldBeActuallyPlaying = this.player.cafStateConverter.state.playing;
                        // Sent empty.
                        JSONObject customData = new JSONObject();
                        r_2.e("Must be called from the main thread.");
                        pb.a_2 request;
                        // When channel.L() is false, no q_2 is built and nothing goes to M; the
                        // result callback is attached to whatever D() returns instead.
                        if (!channel.L()) {
                            request = hb.h_2.D();
                        } else {
                            q_2 seekToItemRequest = new q_2(channel, castSourceIndex, positionUs, customData);
                            request = seekToItemRequest;
                            hb.h_2.M(seekToItemRequest);
                        }
                        request.setResultCallback(
                                new com.bitmovin.player.core.cast.CastStateCallback(shouldBeActuallyPlaying, channel));
                    } else {
                        // The same message is emitted as a warning event and written to the log,
                        // and no seek is attempted.
                        this.player.eventEmitter.emit(
                                new PlayerEvent.Warning(
                                        PlayerWarningCode.CastSourceMappingFailed,
                                        "Seeking on the remote player is not possible, as the playlist state is inconsistent"
                                )
                        );
                        com.bitmovin.player.core.cast.CastLogging.logger.warn(
                                "Seeking on the remote player is not possible, as the playlist state is inconsistent"
                        );
                    }
                }
            }
        }
    }
}
