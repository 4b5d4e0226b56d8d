/*
 * Exposes a player, its user-interface API, its remote-control API and a listener to JavaScript in
 * a WebView through methods marked @JavascriptInterface. Getters that return objects serialize
 * them to JSON strings with the codec from JsonConverter.a.a(), and moveViewingDirection and
 * setViewingDirection decode incoming JSON with the same codec. Primitive getters and most setters
 * call straight through to player, player.M(), userInterface or remoteControlApi. pause, play,
 * seek and timeShift instead hand a small suspend block to u0_2.c together with the scope built in
 * the constructor, and dispose passes that same scope to tl.d0_2.b. The three WebUiCallbacks
 * methods forward to uiListener.
 */
package com.bitmovin.player.ui.web.bridge;

import ads.d0_2;
import ads.u0_2;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.casting.RemoteControlApi;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.ui.UserInterfaceApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.internal.JsonConverter;
import com.bitmovin.player.core.internal.ThumbnailHelper;

import dl.i_2;

import il.p_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import yk.r_2;

/**
 * Serves both as the WebUiCallbacks target the page calls and as a Disposable whose dispose hands
 * the shared scope to tl.d0_2.b.
 */
public final class PlayerUiJavaScriptInterface implements WebUiCallbacks, Disposable {
    public final Player player;
    public final RemoteControlApi remoteControlApi;
    public final WebUiCallbacks uiListener;
    public final UserInterfaceApi userInterface;
    /**
     * Created once per instance from scopeProvider.a(null). It is shared by the four block-based
     * actions and is the value given to tl.d0_2.b in dispose.
     */
    public final CoroutineScope scope;

    public PlayerUiJavaScriptInterface(Player player, UserInterfaceApi userInterface, WebUiCallbacks uiListener,
                                       RemoteControlApi remoteControlApi, ScopeProvider scopeProvider) {
        // Only userInterface and scopeProvider are checked here; player, uiListener and
        // remoteControlApi are stored exactly as given.
        Intrinsics.checkNotNullParameter(userInterface, "userInterface");
        Intrinsics.checkNotNullParameter(scopeProvider, "scopeProvider");
        this.player = player;
        this.userInterface = userInterface;
        this.uiListener = uiListener;
        this.remoteControlApi = remoteControlApi;
        this.scope = scopeProvider.a(null);
    }

    @JavascriptInterface
    public final String getAudio() {
        AudioTrack track = player.P();
        // Every JSON getter follows the same pattern: take the codec, build a serializer with
        // d0_2.b from the codec's b_4 and a reflected Kotlin type, then encode the value with b.
        // nullableTypeOf is chosen where the player value may be null, and typeOf where the type
        // is non-nullable.
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(AudioTrack.class)), track);
    }

    @JavascriptInterface
    public final double getAudioBufferLength() {
        // Returns field a of the entry that player.k() gives for ForwardDuration and audio;
        // getVideoBufferLength makes the same call with MediaType.Video.
        return player.k().a(BufferType.ForwardDuration, MediaType.Audio).a;
    }

    @JavascriptInterface
    public final String getAudioQuality() {
        AudioQuality quality = player.S();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(AudioQuality.class)), quality);
    }

    @JavascriptInterface
    public final String getAvailableAudio() {
        Source source = player.getSource();
        // Both a missing source and a null b0() result fall back to r_2.J, because the list is
        // encoded below with a non-nullable List of AudioTrack type.
        List audioTracks = source != null ? source.b0() : null;
        if (audioTracks == null) {
            audioTracks = r_2.J;
        }
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(AudioTrack.class)))), audioTracks);
    }

    @JavascriptInterface
    public final String getAvailableAudioQualities() {
        List qualities = player.J();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(AudioQuality.class)))), qualities);
    }

    @JavascriptInterface
    public final String getAvailableSubtitles() {
        List subtitles = player.K();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(SubtitleTrack.class)))), subtitles);
    }

    @JavascriptInterface
    public final String getAvailableVideoQualities() {
        List qualities = player.x();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(VideoQuality.class)))), qualities);
    }

    @JavascriptInterface
    public final String getConfig() {
        // Unlike the track and quality getters, the config is encoded with a non-nullable
        // PlayerConfig type.
        PlayerConfig config = player.t();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.typeOf(PlayerConfig.class)), config);
    }

    @JavascriptInterface
    public final String getPlaybackAudioData() {
        AudioQuality quality = player.o();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(AudioQuality.class)), quality);
    }

    @JavascriptInterface
    public final String getPlaybackVideoData() {
        VideoQuality quality = player.j();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(VideoQuality.class)), quality);
    }

    @JavascriptInterface
    public final String getSource() {
        Source source = player.getSource();
        // Only a source whose R() state equals LoadingState.Loaded is serialized. With no source,
        // null is compared instead and the method returns a Java null to the page.
        if ((source != null ? source.R() : null) == LoadingState.Loaded) {
            // The source is read from the player a second time rather than reused, so it is
            // null-checked again before t() is called.
            Source loadedSource = player.getSource();
            Object config = loadedSource != null ? loadedSource.t() : null;
            im.a_2 jsonCodec = JsonConverter.a.a();
            return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(SourceConfig.class)), config);
        } else {
            return null;
        }
    }

    @JavascriptInterface
    public final String getSubtitle() {
        SubtitleTrack subtitle = player.getSubtitle();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(SubtitleTrack.class)), subtitle);
    }

    @JavascriptInterface
    public final String getThumbnail(double time) {
        Thumbnail thumbnail = player.q(time);
        // Local file URIs get their newlines escaped before they are handed to the web UI
        if (thumbnail != null && Intrinsics.areEqual(thumbnail.g.getScheme(), "file")) {
            String uriString = thumbnail.g.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "thumbnail.uri.toString()");
            Uri newUri = Uri.parse(StringsKt.replace(uriString, "\n", "%0A", false));
            Intrinsics.checkNotNullExpressionValue(newUri, "newUri");
            thumbnail = ThumbnailHelper.a(thumbnail, newUri);
        }

        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(Thumbnail.class)), thumbnail);
    }

    @JavascriptInterface
    public final double getVideoBufferLength() {
        return player.k().a(BufferType.ForwardDuration, MediaType.Video).a;
    }

    @JavascriptInterface
    public final String getVideoQuality() {
        VideoQuality quality = player.Z();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(VideoQuality.class)), quality);
    }

    @JavascriptInterface
    public final String getViewingDirection() {
        ViewingDirection direction = player.M().b();
        im.a_2 jsonCodec = JsonConverter.a.a();
        return jsonCodec.b(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(ViewingDirection.class)), direction);
    }

    @JavascriptInterface
    public final void moveViewingDirection(String jsViewingDirection) {
        Object vector3;
        // A null argument means no movement, so the zero vector (0, 0, 0) is passed on; otherwise
        // the JSON is decoded as a non-nullable Vector3.
        if (jsViewingDirection == null) {
            vector3 = new Vector3(0.0, 0.0, 0.0);
        } else {
            im.a_2 jsonCodec = JsonConverter.a.a();
            vector3 = jsonCodec.a(d0_2.b(jsonCodec.b_4, Reflection.typeOf(Vector3.class)), jsViewingDirection);
        }

        player.M().e((Vector3) vector3);
    }

    @JavascriptInterface
    public final void setViewingDirection(String jsViewingDirection) {
        VrApi vrApi = player.M();
        ViewingDirection newDirection;
        if (jsViewingDirection != null) {
            im.a_2 jsonCodec = JsonConverter.a.a();
            // A nullable ViewingDirection type is used, which matches the else branch, where a
            // null argument is passed on to vrApi.i as null.
            newDirection = (ViewingDirection) jsonCodec.a(d0_2.b(jsonCodec.b_4, Reflection.nullableTypeOf(ViewingDirection.class)), jsViewingDirection);
        } else {
            newDirection = null;
        }

        vrApi.i(newDirection);
    }

    @JavascriptInterface
    public final void castStop() {
        // Both cast actions go straight to remoteControlApi: f0 here, and m in castVideo.
        remoteControlApi.f0();
    }

    @JavascriptInterface
    public final void castVideo() {
        remoteControlApi.m();
    }

    @JavascriptInterface
    public final void disableGyroscope() {
        player.M().o(false);
    }

    @Override
    public final void dispose() {
        // Passes the scope that pause, play, seek and timeShift launch their blocks on to
        // tl.d0_2.b.
        tl.d0_2.b(scope);
    }

    @JavascriptInterface
    public final void enableGyroscope() {
        player.M().o(true);
    }

    @JavascriptInterface
    public final void enterFullscreen() {
        userInterface.D();
    }

    @JavascriptInterface
    public final void enterPictureInPicture() {
        userInterface.u();
    }

    @JavascriptInterface
    public final void exitFullscreen() {
        userInterface.f0();
    }

    @JavascriptInterface
    public final void exitPictureInPicture() {
        userInterface.m();
    }

    @JavascriptInterface
    public final double getCurrentTime() {
        return player.getCurrentTime();
    }

    @JavascriptInterface
    public final int getDroppedVideoFrames() {
        return player.getDroppedVideoFrames();
    }

    @JavascriptInterface
    public final double getDuration() {
        double duration = player.getDuration();
        // Negative durations are reported as 0, so -1.0 becomes 0.0, while a value such as 125.5
        // is returned unchanged.
        return duration < 0.0D ? 0.0D : duration;
    }

    @JavascriptInterface
    public final double getMaxTimeShift() {
        return player.getMaxTimeShift();
    }

    @JavascriptInterface
    public final float getPlaybackSpeed() {
        return player.getPlaybackSpeed();
    }

    @JavascriptInterface
    public final boolean getStereo() {
        // The VR getters all read from player.M(): n gives the stereo flag here, f and j give the
        // change interval and threshold, and d gives the gyroscope flag.
        return player.M().n();
    }

    @JavascriptInterface
    public final double getTimeShift() {
        return player.getTimeShift();
    }

    @JavascriptInterface
    public final double getViewingDirectionChangeEventInterval() {
        return player.M().f();
    }

    @JavascriptInterface
    public final double getViewingDirectionChangeThreshold() {
        return player.M().j();
    }

    @JavascriptInterface
    public final int getVolume() {
        return player.getVolume();
    }

    @JavascriptInterface
    public final boolean isCastAvailable() {
        return remoteControlApi.u();
    }

    @JavascriptInterface
    public final boolean isCasting() {
        return remoteControlApi.v();
    }

    @JavascriptInterface
    public final boolean isFullscreen() {
        return userInterface.c();
    }

    @JavascriptInterface
    public final boolean isGyroscopeEnabled() {
        return player.M().d();
    }

    @JavascriptInterface
    public final boolean isLive() {
        return player.isLive();
    }

    @JavascriptInterface
    public final boolean isMuted() {
        return player.Y();
    }

    @JavascriptInterface
    public final boolean isPaused() {
        return player.isPaused();
    }

    @JavascriptInterface
    public final boolean isPictureInPicture() {
        return userInterface.v();
    }

    @JavascriptInterface
    public final boolean isPictureInPictureAvailable() {
        return userInterface.z();
    }

    @JavascriptInterface
    public final boolean isPlaying() {
        return player.isPlaying();
    }

    @JavascriptInterface
    public final boolean isStalled() {
        return player.isStalled();
    }

    @JavascriptInterface
    public final void mute() {
        player.mute();
    }

    @Override
    @JavascriptInterface
    public void onUnsupportedUiVersionDetected() {
        // Each of the three WebUiCallbacks overrides passes the page notification unchanged to
        // uiListener.
        uiListener.onUnsupportedUiVersionDetected();
    }

    @JavascriptInterface
    public final void pause() {
        // Runs the player call on the coroutine scope
        @dl.e_2(c = "com.bitmovin.player.ui.PlayerUiJavaScriptInterface$pause$1", f = "PlayerUiJavaScriptInterface.kt", l = {}, m = "invokeSuspend")
        final class PauseBlock extends i_2 implements p_2 {
            @Override
            public final Object invokeSuspend(Object result) {
                a.b_2.x(result);
                PlayerUiJavaScriptInterface.this.player.pause();
                return Unit.INSTANCE;
            }

            public PauseBlock(bl.d_2<? super PauseBlock> continuation) {
                super(2, (bl.d_2) continuation);
            }

            @Override
            public final bl.d_2<Unit> create(Object value, bl.d_2<?> continuation) {
                return (bl.d_2<Unit>) (bl.d_2) new PauseBlock((bl.d_2) continuation);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                // create ignores value and keeps only the continuation, so every invoke runs a new
                // block with Unit as its result.
                PauseBlock block = (PauseBlock) (Object) create((CoroutineScope) coroutineScope, (bl.d_2) continuation);
                kotlin.Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
        }
        // The pause happens inside the block given to u0_2.c with scope, not directly in this
        // JavascriptInterface call.
        u0_2.c(scope, new PauseBlock(null));
    }

    @JavascriptInterface
    public final void play() {
        @dl.e_2(c = "com.bitmovin.player.ui.PlayerUiJavaScriptInterface$play$1", f = "PlayerUiJavaScriptInterface.kt", l = {}, m = "invokeSuspend")
        final class PlayBlock extends i_2 implements p_2 {
            @Override
            public final Object invokeSuspend(Object result) {
                a.b_2.x(result);
                PlayerUiJavaScriptInterface.this.player.play();
                return Unit.INSTANCE;
            }

            public PlayBlock(bl.d_2<? super PlayBlock> continuation) {
                super(2, (bl.d_2) continuation);
            }

            @Override
            public final bl.d_2<Unit> create(Object value, bl.d_2<?> continuation) {
                return (bl.d_2<Unit>) (bl.d_2) new PlayBlock((bl.d_2) continuation);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                PlayBlock block = (PlayBlock) (Object) create((CoroutineScope) coroutineScope, (bl.d_2) continuation);
                kotlin.Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
        }
        // As with pause, the play call runs inside a block given to u0_2.c with scope.
        u0_2.c(scope, new PlayBlock(null));
    }

    @JavascriptInterface
    public final void seek(double time) {
        @dl.e_2(c = "com.bitmovin.player.ui.PlayerUiJavaScriptInterface$seek$1", f = "PlayerUiJavaScriptInterface.kt", l = {}, m = "invokeSuspend")
        final class SeekBlock extends i_2 implements p_2 {
            @Override
            public final Object invokeSuspend(Object result) {
                a.b_2.x(result);
                // The block captures time from the enclosing call, so it seeks to the value passed
                // when seek was invoked, even if the block runs later.
                PlayerUiJavaScriptInterface.this.player.seek(time);
                return Unit.INSTANCE;
            }

            public SeekBlock(bl.d_2<? super SeekBlock> continuation) {
                super(2, (bl.d_2) continuation);
            }

            @Override
            public final bl.d_2<Unit> create(Object value, bl.d_2<?> continuation) {
                return (bl.d_2<Unit>) (bl.d_2) new SeekBlock((bl.d_2) continuation);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                SeekBlock block = (SeekBlock) (Object) create((CoroutineScope) coroutineScope, (bl.d_2) continuation);
                kotlin.Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
        }
        u0_2.c(scope, new SeekBlock(null));
    }

    @JavascriptInterface
    public final void setAudio(String trackId) {
        // A null trackId from the page fails this check, so player.setAudio is never reached;
        // setAudioQuality and setVideoQuality apply the same check to qualityId.
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        player.setAudio(trackId);
    }

    @JavascriptInterface
    public final void setAudioQuality(String qualityId) {
        Intrinsics.checkNotNullParameter(qualityId, "qualityId");
        // Audio quality is set through player.r and video quality through player.s, both keyed by
        // the id string from the page.
        player.r(qualityId);
    }

    @JavascriptInterface
    public final void setPlaybackSpeed(float speed) {
        player.setPlaybackSpeed(speed);
    }

    @JavascriptInterface
    public final void setStereo(boolean isStereo) {
        // The stereo flag is written through player.M().l, the counterpart of n in getStereo.
        player.M().l(isStereo);
    }

    @JavascriptInterface
    public final void setSubtitle(String subtitleId) {
        // Unlike setAudio and the quality setters, the id is not passed to Intrinsics.checkNotNullParameter first. It
        // reaches the player exactly as received, null included.
        player.setSubtitle(subtitleId);
    }

    @Override
    @JavascriptInterface
    public void setUiSizes(double width, double height) {
        uiListener.setUiSizes(width, height);
    }

    @JavascriptInterface
    public final void setVideoQuality(String qualityId) {
        Intrinsics.checkNotNullParameter(qualityId, "qualityId");
        player.s(qualityId);
    }

    @JavascriptInterface
    public final void setViewingDirectionChangeEventInterval(double viewingDirectionChangeEventInterval) {
        // The interval and threshold setters write through M().g and M().k, the counterparts of
        // the f and j getters.
        player.M().g(viewingDirectionChangeEventInterval);
    }

    @JavascriptInterface
    public final void setViewingDirectionChangeThreshold(double viewingDirectionChangeThreshold) {
        player.M().k(viewingDirectionChangeThreshold);
    }

    @JavascriptInterface
    public final void setVolume(int volume) {
        // The volume from the page is passed on as an int with no range check here.
        player.setVolume(volume);
    }

    @JavascriptInterface
    public final void timeShift(double targetOffset) {
        @dl.e_2(c = "com.bitmovin.player.ui.PlayerUiJavaScriptInterface$timeShift$1", f = "PlayerUiJavaScriptInterface.kt", l = {}, m = "invokeSuspend")
        final class TimeShiftBlock extends i_2 implements p_2 {
            @Override
            public final Object invokeSuspend(Object result) {
                a.b_2.x(result);
                // targetOffset is captured in the same way as time in seek, and the shift runs
                // when the block executes on scope.
                PlayerUiJavaScriptInterface.this.player.timeShift(targetOffset);
                return Unit.INSTANCE;
            }

            public TimeShiftBlock(bl.d_2<? super TimeShiftBlock> continuation) {
                super(2, (bl.d_2) continuation);
            }

            @Override
            public final bl.d_2<Unit> create(Object value, bl.d_2<?> continuation) {
                return (bl.d_2<Unit>) (bl.d_2) new TimeShiftBlock((bl.d_2) continuation);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                TimeShiftBlock block = (TimeShiftBlock) (Object) create((CoroutineScope) coroutineScope, (bl.d_2) continuation);
                kotlin.Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }
        }
        // Handing the block to u0_2.c with scope follows the same order as pause, play and seek.
        u0_2.c(scope, new TimeShiftBlock(null));
    }

    @Override
    @JavascriptInterface
    public void uiReady() {
        // The page's ready signal is forwarded to uiListener with no work done here.
        uiListener.uiReady();
    }

    @JavascriptInterface
    public final void unmute() {
        player.unmute();
    }
}
