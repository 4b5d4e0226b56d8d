package com.bitmovin.player;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.ui.PlayerViewConfig;
import com.bitmovin.player.api.ui.ScalingMode;
import com.bitmovin.player.api.ui.UiConfig;
import com.bitmovin.player.api.ui.UserInterfaceApi;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.factory.PlayerImpl;
import com.bitmovin.player.core.internal.ThreadingUtil;
import com.bitmovin.player.ui.web.bridge.JsUtils;
import com.bitmovin.player.ui.web.bridge.WebUiBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

import player.view.handlers.AdStartedHandler;
import player.view.handlers.PlayerViewTask;
import player.view.handlers.PlaylistTransitionHandler;
import player.view.handlers.SourceLoadHandler;
import player.view.handlers.TimeChangedHandler;
import player.view.handlers.VideoSizeChangedHandler;

/**
 * Shows a player: a video surface, a cover that hides the picture until the first frame (when the
 * config asks for it) and, on top, the web UI page (file:///android_asset/player-ui.html) whose
 * "Android" object controls the player. The events the page follows are forwarded from the player
 * to the view's UI event emitter P, from which the web UI bridge L hands them to the page; the
 * view's own full-screen and picture-in-picture events go out through the player.
 */
public class PlayerView extends FrameLayout implements UserInterfaceApi {
    /** Read by the handlers before they use the view (class initialisation). */
    public static int g0;

    /** Where the web UI bridge is built. */
    public final com.bitmovin.player.ui.web.c.d_2 K = new com.bitmovin.player.ui.web.c.d_2();
    /** The web UI bridge, built with the first web UI config and dropped by a Disabled one. */
    public WebUiBridge L;
    /** The main thread's handler; view changes run on it. */
    public final Handler N = new Handler(Looper.getMainLooper());
    /** The UI event emitter the web UI bridge listens to. */
    public com.bitmovin.player.core.t.f_2 P;
    /** True once the picture is uncovered (first frame shown, or covering not asked for). */
    public boolean U;
    /** The player shown, or null. */
    public Player V;
    /** Gives the web UI's JavaScript interface its coroutine scope. */
    public final com.bitmovin.player.base.b.b_2 c0;

    private PlayerViewConfig config;
    private final SurfaceView surfaceView;
    private final View shutter;
    private float videoAspectRatio;
    private boolean fullscreen;
    private boolean pictureInPicture;

    private final AdStartedHandler adStartedHandler = new AdStartedHandler(this);
    private final PlaylistTransitionHandler playlistTransitionHandler = new PlaylistTransitionHandler(this);
    private final SourceLoadHandler sourceLoadHandler = new SourceLoadHandler(this);
    private final TimeChangedHandler timeChangedHandler = new TimeChangedHandler(this);
    private final VideoSizeChangedHandler videoSizeChangedHandler = new VideoSizeChangedHandler(this);
    private final app.ui.web.RenderFirstFrameHandler renderFirstFrameHandler = new app.ui.web.RenderFirstFrameHandler(new com.bitmovin.player.ui.web.b.e_2(this));
    private final Function1<Event, Unit> uiEventForwarder = event -> {
        this.P.emit(event);
        return Unit.INSTANCE;
    };

    /** For layouts; the player is set later with setPlayer. */
    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, null, new PlayerViewConfig());
    }

    public PlayerView(Context context, Player player) {
        this(context, null, player, new PlayerViewConfig());
    }

    public PlayerView(Context context, Player player, PlayerViewConfig config) {
        this(context, null, player, config);
    }

    private PlayerView(Context context, AttributeSet attrs, Player player, PlayerViewConfig config) {
        super(context, attrs);
        this.config = config;
        this.c0 = ScopeProviderHolder.create();
        this.P = new com.bitmovin.player.core.t.f_2();
        this.U = !config.hideFirstFrame;
        setBackgroundColor(Color.BLACK);
        this.surfaceView = new SurfaceView(context);
        addView(this.surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.shutter = new View(context);
        this.shutter.setBackgroundColor(Color.BLACK);
        this.shutter.setVisibility(this.U ? View.GONE : View.VISIBLE);
        addView(this.shutter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayer(player);
    }

    /** Adds a player view for the player to the parent, filling it, and returns the view. */
    public static PlayerView addTo(ViewGroup parent, Player player) {
        PlayerView playerView = new PlayerView(parent.getContext(), player);
        parent.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return playerView;
    }

    public PlayerViewConfig getConfig() {
        return config;
    }

    public Player getPlayer() {
        return V;
    }

    /**
     * Shows another player (or none): the view's handlers move to it, its surface is the view's,
     * and the UI is bound to it.
     */
    public void setPlayer(Player player) {
        Player previous = this.V;
        if (previous == player) {
            return;
        }
        if (previous != null) {
            unregisterPlayer(previous);
            previous.setSurface((SurfaceHolder) null);
        }
        this.V = player;
        if (player != null) {
            registerPlayer(player);
            player.setSurface(surfaceView.getHolder());
        }
        applyUiConfig(config.uiConfig);
    }

    /** Applies another UI config (web UI or Disabled) to the view. */
    public void setUiConfig(UiConfig uiConfig) {
        this.config = new PlayerViewConfig(uiConfig, config.hideFirstFrame, config.scalingMode);
        applyUiConfig(uiConfig);
    }

    private void applyUiConfig(UiConfig uiConfig) {
        ThreadingUtil.INSTANCE.runOnHandler(N, new PlayerViewTask(uiConfig, this, 0));
    }

    /** Releases the UI and detaches the player; the view shows nothing afterwards. */
    public void onDestroy() {
        if (V != null) {
            unregisterPlayer(V);
            V = null;
        }
        if (L != null) {
            L.release();
            L = null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void registerPlayer(Player player) {
        player.on(Reflection.getOrCreateKotlinClass(PlayerEvent.AdStarted.class), (Function1) adStartedHandler);
        player.on(Reflection.getOrCreateKotlinClass(PlayerEvent.PlaylistTransition.class), (Function1) playlistTransitionHandler);
        player.on(Reflection.getOrCreateKotlinClass(SourceEvent.Load.class), (Function1) sourceLoadHandler);
        player.on(Reflection.getOrCreateKotlinClass(PlayerEvent.TimeChanged.class), (Function1) timeChangedHandler);
        player.on(Reflection.getOrCreateKotlinClass(PlayerEvent.VideoSizeChanged.class), (Function1) videoSizeChangedHandler);
        player.on(Reflection.getOrCreateKotlinClass(PlayerEvent.RenderFirstFrame.class), (Function1) renderFirstFrameHandler);
        for (KClass eventClass : JsUtils.eventTypes) {
            player.on(eventClass, (Function1) uiEventForwarder);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void unregisterPlayer(Player player) {
        player.off(Reflection.getOrCreateKotlinClass(PlayerEvent.AdStarted.class), (Function1) adStartedHandler);
        player.off(Reflection.getOrCreateKotlinClass(PlayerEvent.PlaylistTransition.class), (Function1) playlistTransitionHandler);
        player.off(Reflection.getOrCreateKotlinClass(SourceEvent.Load.class), (Function1) sourceLoadHandler);
        player.off(Reflection.getOrCreateKotlinClass(PlayerEvent.TimeChanged.class), (Function1) timeChangedHandler);
        player.off(Reflection.getOrCreateKotlinClass(PlayerEvent.VideoSizeChanged.class), (Function1) videoSizeChangedHandler);
        player.off(Reflection.getOrCreateKotlinClass(PlayerEvent.RenderFirstFrame.class), (Function1) renderFirstFrameHandler);
        for (KClass eventClass : JsUtils.eventTypes) {
            player.off(eventClass, (Function1) uiEventForwarder);
        }
    }

    // ---- the picture cover ----

    /** Uncovers the picture. */
    public final void o0() {
        U = true;
        ThreadingUtil.INSTANCE.runOnHandler(N, () -> shutter.setVisibility(View.GONE));
    }

    private void coverUntilFirstFrame() {
        if (config.hideFirstFrame) {
            U = false;
            ThreadingUtil.INSTANCE.runOnHandler(N, () -> shutter.setVisibility(View.VISIBLE));
        }
    }

    /** A new source is loading: covered again until it plays. */
    public static void m0(PlayerView playerView, SourceEvent.Load event) {
        playerView.coverUntilFirstFrame();
    }

    /** The playlist moved to the next source: covered again until it plays. */
    public static void l0(PlayerView playerView, PlayerEvent.PlaylistTransition event) {
        playerView.coverUntilFirstFrame();
    }

    /** Once the time moves past the start, the picture is shown. Runs on the main thread. */
    public void applyTimeChanged(PlayerEvent.TimeChanged event) {
        if (!U && event.time > 0.0) {
            o0();
        }
    }

    // ---- video size ----

    /** Keeps the video's aspect ratio and lays the surface out again. */
    public static void n0(PlayerView playerView, PlayerEvent.VideoSizeChanged event) {
        playerView.videoAspectRatio = event.aspectRatio;
        ThreadingUtil.INSTANCE.runOnHandler(playerView.N, playerView::requestLayout);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (videoAspectRatio <= 0f || width <= 0 || height <= 0 || config.scalingMode == ScalingMode.Stretch) {
            return;
        }
        int surfaceWidth = width;
        int surfaceHeight = Math.round(width / videoAspectRatio);
        boolean tooTall = surfaceHeight > height;
        // Fit keeps the whole picture inside the view, Zoom fills the view and crops.
        if (tooTall == (config.scalingMode == ScalingMode.Fit)) {
            surfaceHeight = height;
            surfaceWidth = Math.round(height * videoAspectRatio);
        }
        int x = (width - surfaceWidth) / 2;
        int y = (height - surfaceHeight) / 2;
        surfaceView.layout(x, y, x + surfaceWidth, y + surfaceHeight);
    }

    // ---- UserInterfaceApi ----

    public void enterFullscreen() {
        if (!fullscreen) {
            fullscreen = true;
            emitOnPlayer(new PlayerEvent.FullscreenEnter());
        }
    }

    public void exitFullscreen() {
        if (fullscreen) {
            fullscreen = false;
            emitOnPlayer(new PlayerEvent.FullscreenExit());
        }
    }

    /**
     * The view's own events (full screen, picture-in-picture) are player events: they go to the
     * player's listeners, among them the web UI bridge's handlers of JsUtils.playerEventTypes.
     */
    private void emitOnPlayer(PlayerEvent event) {
        if (V instanceof PlayerImpl) {
            ((PlayerImpl) V).eventEmitter.emit(event);
        }
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Available on devices with the picture-in-picture feature, for a view inside an Activity. */
    public boolean isPictureInPictureAvailable() {
        return getContext() instanceof Activity
                && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public void enterPictureInPicture() {
        if (pictureInPicture || !isPictureInPictureAvailable()) {
            return;
        }
        if (((Activity) getContext()).enterPictureInPictureMode(new PictureInPictureParams.Builder().build())) {
            pictureInPicture = true;
            emitOnPlayer(new PlayerEvent.PictureInPictureEnter());
        }
    }

    public void exitPictureInPicture() {
        if (pictureInPicture) {
            pictureInPicture = false;
            emitOnPlayer(new PlayerEvent.PictureInPictureExit());
        }
    }

    public boolean isPictureInPicture() {
        return pictureInPicture;
    }

    @Override
    public void D() {
        enterFullscreen();
    }

    @Override
    public void f0() {
        exitFullscreen();
    }

    @Override
    public boolean c() {
        return isFullscreen();
    }

    @Override
    public void u() {
        enterPictureInPicture();
    }

    @Override
    public void m() {
        exitPictureInPicture();
    }

    @Override
    public boolean v() {
        return isPictureInPicture();
    }

    @Override
    public boolean z() {
        return isPictureInPictureAvailable();
    }

    /** The view's coroutine scopes (those of the base library's ScopeProviderImpl). */
    static final class ScopeProviderHolder implements com.bitmovin.player.base.b.b_2 {
        private final ScopeProvider delegate = new com.bitmovin.player.base.dispatch.ScopeProviderImpl();

        static com.bitmovin.player.base.b.b_2 create() {
            return new ScopeProviderHolder();
        }

        @Override
        public CoroutineScope a(String name) {
            return delegate.a(name);
        }

        @Override
        public com.bitmovin.player.base.internal.util.DispatcherProvider b() {
            return delegate.b();
        }
    }
}
