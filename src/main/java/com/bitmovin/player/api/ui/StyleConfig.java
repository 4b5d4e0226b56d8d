package com.bitmovin.player.api.ui;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Look of the player: whether the UI is used, custom CSS/JS, first-frame hiding and scaling. */
public final class StyleConfig {
    public final boolean ux;
    public final String css;
    public final String supplementalCss;
    public final String js;
    public final boolean hideFirstFrame;
    public final ScalingMode scalingMode;

    public StyleConfig(boolean ux, String css, String supplementalCss, String js, boolean hideFirstFrame,
            ScalingMode scalingMode) {
        this.ux = ux;
        this.css = css;
        this.supplementalCss = supplementalCss;
        this.js = js;
        this.hideFirstFrame = hideFirstFrame;
        this.scalingMode = scalingMode;
    }

    /** Default style sheet and script of the web UI: app assets beside its page player-ui.html. */
    static final String DEFAULT_CSS = "file:///android_asset/player-ui.css";
    static final String DEFAULT_JS = "file:///android_asset/player-ui.js";

    /**
     * Kotlin default-arguments constructor: a set bit of mask takes that parameter's default. css and
     * js default to asset URLs, never null, since StyleConfigSerializer writes them as non-null strings.
     */
    public StyleConfig(boolean ux, String css, String supplementalCss, String js, boolean hideFirstFrame,
            ScalingMode scalingMode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : ux, (mask & 2) != 0 ? DEFAULT_CSS : css, (mask & 4) != 0 ? null : supplementalCss,
                (mask & 8) != 0 ? DEFAULT_JS : js, (mask & 16) != 0 ? false : hideFirstFrame,
                (mask & 32) != 0 ? ScalingMode.Fit : scalingMode);
    }

    public StyleConfig() {
        this(false, null, null, null, false, null, 63, null);
    }

    public boolean isUiEnabled() {
        return ux;
    }

    public String getPlayerUiCss() {
        return css;
    }

    public String getSupplementalPlayerUiCss() {
        return supplementalCss;
    }

    public String getPlayerUiJs() {
        return js;
    }

    public boolean isHideFirstFrame() {
        return hideFirstFrame;
    }

    public ScalingMode getScalingMode() {
        return scalingMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StyleConfig)) return false;
        StyleConfig c = (StyleConfig) o;
        return ux == c.ux && Objects.equals(css, c.css) && Objects.equals(supplementalCss, c.supplementalCss)
                && Objects.equals(js, c.js) && hideFirstFrame == c.hideFirstFrame && scalingMode == c.scalingMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ux, css, supplementalCss, js, hideFirstFrame, scalingMode);
    }
}
