/*
 * Reports playback errors from the player engine to deficiency services, either the player-wide
 * one or a per-source one. The constructor registers a listener whose T0 callback classifies each
 * ExoPlaybackException by its type field, then chooses an error code and a target. resolveSource
 * finds the per-source target through the current timeline and the source repository. dispose sets
 * a flag that makes the callback return early, then removes the listener, so no report is made
 * after it.
 */
package com.bitmovin.player.core.playback;

import android.media.MediaCodec;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.DeviceInfo;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.MediaPeriodId;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackSelectionParameters;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.exoplayer.ExoPlaybackException;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.error.ErrorUnwrapper;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.TimelineSourceKt;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class PlayerErrorHandler implements Disposable {
    /**
     * Checked first in T0; once true, every error is dropped.
     */
    public boolean disposed;
    public final DeficiencyService deficiencyService;
    public final PlayerEngine exoPlayer;
    public final SourceRepository sourceProvider;
    /**
     * Created once and kept so dispose can remove the same instance that was added.
     */
    public final Player.Listener playerListener;

    public PlayerErrorHandler(DeficiencyService deficiencyService, PlayerEngine exoPlayer, SourceRepository sourceProvider) {
        this.deficiencyService = deficiencyService;
        this.exoPlayer = exoPlayer;
        this.sourceProvider = sourceProvider;
        this.playerListener = new Player.Listener() {
            // Only ExoPlaybackException instances are handled. Any other PlaybackException, and
            // any type value other than 0, 1 or 2, produces no report.
            @Override
            public final void T0(PlaybackException error) {
                PlayerErrorHandler handler = PlayerErrorHandler.this;
                if (handler.disposed) {
                    return;
                }
                ExoPlaybackException exoPlaybackException;
                if (error instanceof ExoPlaybackException) {
                    exoPlaybackException = (ExoPlaybackException) error;
                } else {
                    exoPlaybackException = null;
                }
                if (exoPlaybackException == null) {
                    return;
                }
                // 0: source error, 1: renderer error, 2: unexpected error
                int type = exoPlaybackException.Q;
                // Used whenever an error has no message, so the message array never holds null.
                String fallbackMessage = "";
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            // Unexpected errors go to the player-wide service as General, passing
                            // the exception from c() and the message of its unwrapped form.
                            DeficiencyService playerDeficiencyService = handler.deficiencyService;
                            PlayerErrorCode errorCode = PlayerErrorCode.General;
                            RuntimeException unexpectedException = exoPlaybackException.c();
                            String[] messages = new String[1];
                            String message = ErrorUnwrapper.unwrap(exoPlaybackException.c()).getMessage();
                            messages[0] = message != null ? message : fallbackMessage;
                            playerDeficiencyService.reportError(errorCode, unexpectedException, messages);
                        }
                    } else {
                        // The cause must be non-null or requireNonNull throws. It is unwrapped
                        // before its kind is checked.
                        Assertions.e(exoPlaybackException.Q == 1);
                        Throwable cause = exoPlaybackException.getCause();
                        Objects.requireNonNull(cause);
                        Throwable rendererError = ErrorUnwrapper.unwrap((Exception) cause);
                        // DRM failures during decoding are reported against the source that owns
                        // the failing period.
                        if (rendererError instanceof MediaCodec.CryptoException) {
                            MediaCodec.CryptoException cryptoException = (MediaCodec.CryptoException) rendererError;
                            // If no source can be resolved, the crypto error is not reported at
                            // all.
                            DeficiencyService2 sourceDeficiencyService = handler.resolveSource(exoPlaybackException);
                            if (sourceDeficiencyService != null) {
                                // Crypto error code 2 maps to DrmKeyExpired; every other code maps
                                // to DrmGeneral.
                                SourceErrorCode errorCode = cryptoException.getErrorCode() == 2 ? SourceErrorCode.DrmKeyExpired : SourceErrorCode.DrmGeneral;
                                String[] messages = new String[1];
                                String message = cryptoException.getMessage();
                                messages[0] = message != null ? message : fallbackMessage;
                                sourceDeficiencyService.reportError(errorCode, cryptoException, messages);
                            }
                        } else {
                            // Any other renderer error is reported to the player-wide service as
                            // General, with the unwrapped error itself as the throwable.
                            DeficiencyService playerDeficiencyService = handler.deficiencyService;
                            PlayerErrorCode errorCode = PlayerErrorCode.General;
                            String[] messages = new String[1];
                            String message = rendererError.getMessage();
                            messages[0] = message != null ? message : fallbackMessage;
                            playerDeficiencyService.reportError(errorCode, rendererError, messages);
                        }
                    }
                } else {
                    // Source errors are reported only when the failing period resolves to a source
                    // with a DRM state; otherwise they are dropped.
                    DeficiencyService2 sourceDeficiencyService = handler.resolveSource(exoPlaybackException);
                    if (sourceDeficiencyService != null) {
                        Throwable unwrappedError = ErrorUnwrapper.unwrap(exoPlaybackException);
                        SourceErrorCode errorCode = SourceErrorCode.General;
                        Assertions.e(exoPlaybackException.Q == 0);
                        Throwable cause = exoPlaybackException.getCause();
                        Objects.requireNonNull(cause);
                        // The message comes from the unwrapped error, while the reported throwable
                        // is the direct cause taken as an IOException.
                        IOException sourceException = (IOException) cause;
                        String[] messages = new String[1];
                        String message = unwrappedError.getMessage();
                        messages[0] = message != null ? message : fallbackMessage;
                        sourceDeficiencyService.reportError(errorCode, sourceException, messages);
                    }
                }
            }

            // Every remaining callback is empty. k0 also receives a PlaybackException but ignores
            // it, so only T0 reports errors.
            @Override
            public final void D0(Timeline timeline, int i) {}

            @Override
            public final void E0(Player.Events events) {}

            @Override
            public final void F(PlaybackParameters parameters) {}

            @Override
            public final void G0(boolean flag, int i) {}

            @Override
            public final void H0(Player.PositionInfo firstPosition, Player.PositionInfo secondPosition, int i) {}

            @Override
            public final void I0(int i) {}

            @Override
            public final void K(VideoSize size) {}

            @Override
            public final void M(Metadata metadata) {}

            @Override
            public final void N0(long value) {}

            @Override
            public final void O0(boolean flag, int i) {}

            @Override
            public final void R(int i) {}

            @Override
            public final void S(boolean flag) {}

            @Override
            public final void S0(AudioAttributes attributes) {}

            @Override
            public final void U(DeviceInfo info) {}

            @Override
            public final void W(MediaItem item, int i) {}

            @Override
            public final void X(int i) {}

            @Override
            public final void X0(boolean flag) {}

            @Override
            public final void Y(TrackSelectionParameters parameters) {}

            @Override
            public final void a0(Player.Commands commands) {}

            @Override
            public final void f(boolean flag) {}

            @Override
            public final void f0(int i, boolean flag) {}

            @Override
            public final void j0() {}

            @Override
            public final void k0(PlaybackException exception) {}

            @Override
            public final void l(CueGroup group) {}

            @Override
            public final void p0(int first, int second) {}

            @Override
            public final void s0(Tracks tracks) {}

            @Override
            public final void t0(int i) {}

            @Override
            public final void v(List list) {}

            @Override
            public final void v0(MediaMetadata metadata) {}

            @Override
            public final void w0(boolean flag) {}

            @Override
            public final void z0(float value) {}
        };
        // Registration happens in the constructor, so the handler reports errors as soon as it
        // exists.
        exoPlayer.addListener(this.playerListener);
    }

    /**
     * Returns the DeficiencyService2 from the DRM state of the source that owns the exception's
     * media period. It returns null when the exception carries no period, the timeline yields no
     * source id, the repository has no matching source, or that source has no DRM state.
     */
    public final DeficiencyService2 resolveSource(ExoPlaybackException exoPlaybackException) {
        DeficiencyService2 drmState;
        Timeline currentTimeline = this.exoPlayer.getCurrentTimeline();
        MediaPeriodId mediaPeriodId = exoPlaybackException.V;
        // The id is looked up in the timeline current at the moment the error is handled.
        String sourceIdForPeriod = mediaPeriodId == null ? null : TimelineSourceKt.getSourceIdForPeriod(currentTimeline, mediaPeriodId);
        if (sourceIdForPeriod == null) {
            return null;
        }
        PlayerSource byUrl = this.sourceProvider.getByUrl(sourceIdForPeriod);
        return (byUrl == null || (drmState = byUrl.getDrmState()) == null) ? (DeficiencyService2) null : drmState;
    }

    @Override
    public void dispose() {
        // Set before the listener is removed so any callback still delivered afterwards returns
        // early.
        this.disposed = true;
        this.exoPlayer.removeListener(this.playerListener);
    }
}
