package com.bitmovin.player.api.ui;

/** Which user interface a player view shows: the web UI or none. */
public abstract class UiConfig {
    private UiConfig() {
    }

    /** The web UI. Short names: a css, b_4 supplementalCss, c js, d playbackSpeedSelectionEnabled. */
    public static final class WebUi extends UiConfig {
        public final String css;
        public final String supplementalCss;
        public final String js;
        public final boolean playbackSpeedSelectionEnabled;
        public final String a;
        public final String b_4;
        public final String c;
        public final boolean d;

        public WebUi(String css, String supplementalCss, String js, boolean playbackSpeedSelectionEnabled) {
            this.css = css;
            this.supplementalCss = supplementalCss;
            this.js = js;
            this.playbackSpeedSelectionEnabled = playbackSpeedSelectionEnabled;
            this.a = css;
            this.b_4 = supplementalCss;
            this.c = js;
            this.d = playbackSpeedSelectionEnabled;
        }

        /**
         * Shortened default-arguments constructor: only playbackSpeedSelectionEnabled (bit 3 of
         * mask) is passed; the other parameters take their defaults (no custom CSS/JS).
         */
        public WebUi(boolean playbackSpeedSelectionEnabled, int mask) {
            this(null, null, null, (mask & 8) != 0 ? true : playbackSpeedSelectionEnabled);
        }
    }

    /** No user interface. */
    public static final class Disabled extends UiConfig {
        public static final Disabled INSTANCE = new Disabled();

        private Disabled() {
        }
    }
}
