package com.bitmovin.player.api.ui;

/**
 * How a PlayerView presents the player: the UI (uiConfig, short a), whether the picture stays
 * covered until the first frame of a source is shown (hideFirstFrame, short b_4), and how the
 * video fills the view (scalingMode, short c).
 */
public final class PlayerViewConfig {
    public final UiConfig uiConfig;
    public final boolean hideFirstFrame;
    public final ScalingMode scalingMode;
    public final UiConfig a;
    public final boolean b_4;
    public final ScalingMode c;

    public PlayerViewConfig(UiConfig uiConfig, boolean hideFirstFrame, ScalingMode scalingMode) {
        this.uiConfig = uiConfig;
        this.hideFirstFrame = hideFirstFrame;
        this.scalingMode = scalingMode;
        this.a = uiConfig;
        this.b_4 = hideFirstFrame;
        this.c = scalingMode;
    }

    /** The web UI with its defaults, the picture shown at once, scaled to fit. */
    public PlayerViewConfig() {
        this(new UiConfig.WebUi(false, 15), false, ScalingMode.Fit);
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    public boolean getHideFirstFrame() {
        return hideFirstFrame;
    }

    public ScalingMode getScalingMode() {
        return scalingMode;
    }
}
