/*
 * Wraps a Player, forwarding every Player call to it unchanged, and fans selected player and
 * source events out to a set of j1_2 callbacks. The constructor subscribes seven function objects
 * on the wrapped player through j0. Each one reads this wrapper's current callback set, except
 * TimeChanged, which goes to L. z loads a URL: it builds a SourceConfig, tells callbacks with H,
 * loads it through O and sets M so the next Play is reported as a start. Callbacks are added with
 * c, and D calls c() on each.
 */
package com.bitmovin.player.core.a;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.ads.j1_2;

import il.l_2;

import java.util.List;
import java.util.Set;

import jl.c0_2;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import m2.a_2;

public final class e_2 implements Player {
    /**
     * The wrapped player; every Player method here delegates to it.
     */
    public final Player J;
    /**
     * Starts empty, so the handlers iterate nothing until c() registers a callback. It is swapped
     * for a new set rather than modified, so a loop already running keeps iterating the set it
     * started with.
     */
    public Set<? extends j1_2> videoAdPlayerCallbacks = SetsKt.emptySet();
    /**
     * Built from property references instead of values, so a_2 reads the callback set, current
     * time and duration when it needs them. Field initialisers run before the constructor body, so
     * L exists before the TimeChanged handler is registered.
     */
    public final a_2 L = new a_2(new e_2$h(this), new e_2$i(this), new e_2$j(this));
    /**
     * When true, the next Play is reported to callbacks as a() rather than L(...). It starts true,
     * so the very first Play counts too; e_2$c clears it and z() sets it again.
     */
    public boolean M = true;

    /**
     * Handlers receive this before the constructor returns, which works because J, the callback
     * set and L are already assigned. The wrapped player must accept listener registration at wrap
     * time.
     */
    public e_2(Player player) {
        this.J = player;
        // Each pair is an event class and a function object; j0 forwards the registration to J, so
        // the events come from the wrapped player.
        j0(c0_2.a(PlayerEvent.Error.class), new e_2$a(this));
        j0(c0_2.a(PlayerEvent.Paused.class), new e_2$b(this));
        j0(c0_2.a(PlayerEvent.Play.class), new e_2$c(this));
        j0(c0_2.a(PlayerEvent.Playing.class), new e_2$d(this));
        j0(c0_2.a(PlayerEvent.PlaybackFinished.class), new e_2$e(this));
        j0(c0_2.a(SourceEvent.Loaded.class), new e_2$f(this));
        j0(c0_2.a(PlayerEvent.TimeChanged.class), new e_2$g(this));
    }

    /**
     * Only notifies callbacks through c(); it changes no player state and leaves M unchanged.
     */
    public final void D() {
        for (j1_2 adPlaybackListener : videoAdPlayerCallbacks) {
            adPlaybackListener.c();
        }
    }

    /**
     * Callbacks receive the SourceConfig through H before the load request reaches the wrapped
     * player, and M is set only after O returns.
     */
    public final void z(String url) {
        SourceConfig sourceConfig;
        try {
            // Exceptions other than IllegalArgumentException are not caught and leave callbacks
            // unnotified and nothing loaded.
            sourceConfig = SourceConfig.Y.a(url);
        } catch (IllegalArgumentException e) {
            // Sources whose type can't be detected from the URL are loaded as progressive.
            sourceConfig = new SourceConfig(url, SourceType.Progressive);
        }
        for (j1_2 adPlaybackListener : videoAdPlayerCallbacks) {
            adPlaybackListener.H(sourceConfig);
        }
        // Goes through this.O, which forwards to J.O.
        O(sourceConfig);
        this.M = true;
    }

    /**
     * This and every Player override below pass their arguments to J and return its result
     * unchanged. Only the constructor, z, c and D add behaviour.
     */
    @Override // com.bitmovin.player.api.Player
    public <E extends Event> void G(l_2<? super E, Unit> listener) {
        this.J.G(listener);
    }

    @Override // com.bitmovin.player.api.Player
    public void I(int option) {
        this.J.I(option);
    }

    @Override // com.bitmovin.player.api.Player
    public List<AudioQuality> J() {
        return this.J.J();
    }

    @Override // com.bitmovin.player.api.Player
    public List<SubtitleTrack> K() {
        return this.J.K();
    }

    @Override // com.bitmovin.player.api.Player
    public void L() {
        this.J.L();
    }

    @Override // com.bitmovin.player.api.Player
    public VrApi M() {
        return this.J.M();
    }

    @Override // com.bitmovin.player.api.Player
    public void N(Surface surface) {
        this.J.N(surface);
    }

    @Override // com.bitmovin.player.api.Player
    public void O(SourceConfig sourceConfig) {
        this.J.O(sourceConfig);
    }

    @Override // com.bitmovin.player.api.Player
    public AudioTrack P() {
        return this.J.P();
    }

    @Override // com.bitmovin.player.api.Player
    public void Q(SurfaceHolder surfaceHolder) {
        this.J.Q(surfaceHolder);
    }

    @Override // com.bitmovin.player.api.Player
    public AudioQuality S() {
        return this.J.S();
    }

    @Override // com.bitmovin.player.api.Player
    public void U(Source source) {
        this.J.U(source);
    }

    @Override // com.bitmovin.player.api.Player
    public <E extends Event> void X(EventListener<? super E> listener) {
        this.J.X(listener);
    }

    @Override // com.bitmovin.player.api.Player
    public boolean Y() {
        return this.J.Y();
    }

    @Override // com.bitmovin.player.api.Player
    public VideoQuality Z() {
        return this.J.Z();
    }

    @Override // com.bitmovin.player.api.Player
    public <E extends Event> void a0(Class<E> eventType, EventListener<? super E> listener) {
        this.J.a0(eventType, listener);
    }

    /**
     * Registers a callback by replacing the set with the result of SetsKt.plus(set, callback) rather
     * than adding to it in place.
     */
    public final void c(j1_2 videoAdPlayerCallback) {
        // Because the result is a set, registering the same callback twice leaves one entry; there
        // is no matching removal method in this class.
        this.videoAdPlayerCallbacks = SetsKt.plus(this.videoAdPlayerCallbacks, videoAdPlayerCallback);
    }

    @Override // com.bitmovin.player.api.Player
    public boolean d() {
        return this.J.d();
    }

    /**
     * Forwards only; the callback set, M and L keep their current values.
     */
    @Override // com.bitmovin.player.api.Player
    public void destroy() {
        this.J.destroy();
    }

    @Override // com.bitmovin.player.api.Player
    public <E extends Event> void e0(pl.c_2<E> eventClass, l_2<? super E, Unit> listener) {
        this.J.e0(eventClass, listener);
    }

    @Override // com.bitmovin.player.api.Player
    public void f0() {
        this.J.f0();
    }

    @Override // com.bitmovin.player.api.Player
    public void g0(ViewGroup viewGroup) {
        this.J.g0(viewGroup);
    }

    /**
     * Also read by e_2$i on behalf of L.
     */
    @Override // com.bitmovin.player.api.Player
    public double getCurrentTime() {
        return this.J.getCurrentTime();
    }

    @Override // com.bitmovin.player.api.Player
    public int getDroppedVideoFrames() {
        return this.J.getDroppedVideoFrames();
    }

    /**
     * Also read by e_2$j on behalf of L.
     */
    @Override // com.bitmovin.player.api.Player
    public double getDuration() {
        return this.J.getDuration();
    }

    @Override // com.bitmovin.player.api.Player
    public double getMaxTimeShift() {
        return this.J.getMaxTimeShift();
    }

    @Override // com.bitmovin.player.api.Player
    public float getPlaybackSpeed() {
        return this.J.getPlaybackSpeed();
    }

    @Override // com.bitmovin.player.api.Player
    public Source getSource() {
        return this.J.getSource();
    }

    @Override // com.bitmovin.player.api.Player
    public SubtitleTrack getSubtitle() {
        return this.J.getSubtitle();
    }

    @Override // com.bitmovin.player.api.Player
    public double getTimeShift() {
        return this.J.getTimeShift();
    }

    @Override // com.bitmovin.player.api.Player
    public int getVolume() {
        return this.J.getVolume();
    }

    @Override // com.bitmovin.player.api.Player
    public void h() {
        this.J.h();
    }

    @Override // com.bitmovin.player.api.Player
    public void i(AdItem adItem) {
        this.J.i(adItem);
    }

    @Override // com.bitmovin.player.api.Player
    public boolean isLive() {
        return this.J.isLive();
    }

    @Override // com.bitmovin.player.api.Player
    public boolean isPaused() {
        return this.J.isPaused();
    }

    @Override // com.bitmovin.player.api.Player
    public boolean isPlaying() {
        return this.J.isPlaying();
    }

    @Override // com.bitmovin.player.api.Player
    public boolean isStalled() {
        return this.J.isStalled();
    }

    @Override // com.bitmovin.player.api.Player
    public VideoQuality j() {
        return this.J.j();
    }

    /**
     * The constructor uses this to subscribe its seven handlers on J.
     */
    @Override // com.bitmovin.player.api.Player
    public <E extends Event> void j0(pl.c_2<E> eventType, l_2<? super E, Unit> listener) {
        this.J.j0(eventType, listener);
    }

    @Override // com.bitmovin.player.api.Player
    public BufferApi k() {
        return this.J.k();
    }

    @Override // com.bitmovin.player.api.Player
    public void m() {
        this.J.m();
    }

    @Override // com.bitmovin.player.api.Player
    public void mute() {
        this.J.mute();
    }

    @Override // com.bitmovin.player.api.Player
    public double n() {
        return this.J.n();
    }

    @Override // com.bitmovin.player.api.Player
    public AudioQuality o() {
        return this.J.o();
    }

    @Override // com.bitmovin.player.api.Player
    public void onPause() {
        this.J.onPause();
    }

    @Override // com.bitmovin.player.api.Player
    public void onResume() {
        this.J.onResume();
    }

    @Override // com.bitmovin.player.api.Player
    public void onStart() {
        this.J.onStart();
    }

    @Override // com.bitmovin.player.api.Player
    public void onStop() {
        this.J.onStop();
    }

    @Override // com.bitmovin.player.api.Player
    public double p() {
        return this.J.p();
    }

    @Override // com.bitmovin.player.api.Player
    public void pause() {
        this.J.pause();
    }

    @Override // com.bitmovin.player.api.Player
    public void play() {
        this.J.play();
    }

    @Override // com.bitmovin.player.api.Player
    public Thumbnail q(double time) {
        return this.J.q(time);
    }

    @Override // com.bitmovin.player.api.Player
    public void r(String audioQualityId) {
        this.J.r(audioQualityId);
    }

    @Override // com.bitmovin.player.api.Player
    public void s(String videoQualityId) {
        this.J.s(videoQualityId);
    }

    @Override // com.bitmovin.player.api.Player
    public void seek(double time) {
        this.J.seek(time);
    }

    @Override // com.bitmovin.player.api.Player
    public void setAudio(String trackIdentifier) {
        this.J.setAudio(trackIdentifier);
    }

    @Override // com.bitmovin.player.api.Player
    public void setPlaybackSpeed(float speed) {
        this.J.setPlaybackSpeed(speed);
    }

    @Override // com.bitmovin.player.api.Player
    public void setSubtitle(String trackIdentifier) {
        this.J.setSubtitle(trackIdentifier);
    }

    @Override // com.bitmovin.player.api.Player
    public void setVolume(int volume) {
        this.J.setVolume(volume);
    }

    @Override // com.bitmovin.player.api.Player
    public PlayerConfig t() {
        return this.J.t();
    }

    @Override // com.bitmovin.player.api.Player
    public void timeShift(double offsetInSeconds) {
        this.J.timeShift(offsetInSeconds);
    }

    @Override // com.bitmovin.player.api.Player
    public boolean u() {
        return this.J.u();
    }

    @Override // com.bitmovin.player.api.Player
    public void unmute() {
        this.J.unmute();
    }

    @Override // com.bitmovin.player.api.Player
    public boolean v() {
        return this.J.v();
    }

    @Override // com.bitmovin.player.api.Player
    public List<VideoQuality> x() {
        return this.J.x();
    }
}
