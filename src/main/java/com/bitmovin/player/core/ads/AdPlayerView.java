/*
 * Builds the ad's video area: a black aspect-ratio frame holding a SurfaceView that the ad player
 * renders into, placed in the given view group. The frame starts invisible. Ad start, ad resume
 * and the first rendered frame post a runnable that shows it, ad completion posts one that hides
 * it, and video size changes reset its aspect ratio.
 */
package com.bitmovin.player.core.ads;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bitmovin.media3.ui.AspectRatioFrameLayout;
import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.factory.PlayerWrapper;

public final class AdPlayerView implements AdViewHost {
    
    public final PlayerWrapper player;
    
    public final AspectRatioFrameLayout aspectLayout;
    
    public final SurfaceView surfaceView;

    public final AdPlaybackListener adPlaybackListener;

    public AdPlayerView(Context ctx, PlayerWrapper playerWrapper, ViewGroup viewGroup) {
        
        this.player = playerWrapper;
        AspectRatioFrameLayout aspectRatioFrameLayout = new AspectRatioFrameLayout(ctx, null);
        // -1 by -1 is MATCH_PARENT in both directions and gravity 17 is CENTER, so the frame fills
        // its parent, centred.
        aspectRatioFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 17));
        // 4 is INVISIBLE: the frame keeps its layout space but stays hidden until an ad shows it.
        aspectRatioFrameLayout.setVisibility(4);
        aspectRatioFrameLayout.setBackgroundColor(-16777216);
        
        this.aspectLayout = aspectRatioFrameLayout;
        SurfaceView surfaceView = new SurfaceView(ctx);
        surfaceView.setVisibility(0);
        // Puts this surface in the media-overlay layer, so it draws above regular SurfaceViews in
        // the same window.
        surfaceView.setZOrderMediaOverlay(true);
        
        this.surfaceView = surfaceView;
        this.adPlaybackListener = new AdPlaybackListener() {
            @Override
            public void onAdCompleted() {
                AdPlayerView adPlayerView = AdPlayerView.this;
                // Hiding is posted to the frame's message queue, so it runs on the UI thread even
                // when the callback arrives on another thread.
                adPlayerView.aspectLayout.post(new ads.ima.callbacks.AdViewVisibilityRunnable(false, adPlayerView));
            }

            @Override
            public void onAdPaused() {
            }

            @Override
            public void onAdStarted() {
                AdPlayerView.showFrame(AdPlayerView.this);
            }

            @Override
            public void onSourceChanged(SourceConfig sourceConfig) {
            }

            @Override
            public void onAdQuartile(AdQuartile quartile) {
            }

            @Override
            public void onPlaying(double time) {
            }

            @Override
            public void onTimeChanged(double time, double duration) {
            }

            @Override
            public void onAdResumed() {
                AdPlayerView.showFrame(AdPlayerView.this);
            }

            @Override
            public void onPlay(double time) {
            }

            @Override
            public void onPaused(double time) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkipped() {
            }
        };
        
        this.aspectLayout.addView(surfaceView);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        playerWrapper.player.setSurface(surfaceHolder);
        playerWrapper.addAdPlaybackListener(this.adPlaybackListener);
        RenderFirstFrameHandler reFH = new RenderFirstFrameHandler(this);
        playerWrapper.addEventListener(jl.c0_2.a(PlayerEvent.RenderFirstFrame.class), reFH);
        VideoSizeChangedHandler vsZH = new VideoSizeChangedHandler(this);
        playerWrapper.addEventListener(jl.c0_2.a(PlayerEvent.VideoSizeChanged.class), vsZH);
        // With no old parent yet, this only adds the frame to viewGroup, and does nothing if
        // viewGroup is null.
        reparent(null, viewGroup);
    }

    @Override // com.bitmovin.player.core.ads.AdViewHost
    public void reparent(ViewGroup oldParent, ViewGroup newParent) {
        if (oldParent != null) {
            oldParent.removeView(this.aspectLayout);
        }
        if (newParent != null) {
            newParent.addView(this.aspectLayout);
        }
    }

    public static void showFrame(AdPlayerView adPlayerView) {
        adPlayerView.aspectLayout.post(new ads.ima.callbacks.AdViewVisibilityRunnable(true, adPlayerView));
    }
}
