package com.bitmovin.player.ui.web.b;

import com.bitmovin.player.PlayerView;

/**
 * The picture cover of a PlayerView as the event references see it: a source load covers the
 * picture again (when the view's config hides the first frame), the first rendered frame or a
 * time change uncovers it.
 */
public final class e_2 {
    public final PlayerView playerView;

    public e_2(PlayerView playerView) {
        this.playerView = playerView;
    }

    /** onSourceLoad */
    public static void a(e_2 cover) {
        PlayerView.m0(cover.playerView, null);
    }

    /** onRenderFirstFrame */
    public static void b(e_2 cover) {
        if (!cover.playerView.U) {
            cover.playerView.o0();
        }
    }

    /** onTimeChanged: the picture is uncovered once time moves, as on the first frame. */
    public static void c(e_2 cover) {
        b(cover);
    }
}
