package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in: the IMA SDK's AdDisplayContainer (video: a view group; audio: none) with its VideoAdPlayer and companion slots. */
public class AdDisplayContainer {
    private final ViewGroup adContainer;
    private final VideoAdPlayer player;
    private Collection<CompanionAdSlot> companionSlots = new ArrayList<>();

    public AdDisplayContainer(ViewGroup adContainer, VideoAdPlayer player) {
        this.adContainer = adContainer;
        this.player = player;
    }

    public ViewGroup getAdContainer() { return adContainer; }
    public VideoAdPlayer getPlayer() { return player; }
    public Collection<CompanionAdSlot> getCompanionSlots() { return companionSlots; }
    public void setCompanionSlots(Collection<CompanionAdSlot> companionSlots) { this.companionSlots = companionSlots; }
    /**
     * Does nothing here; the SDK's destroy releases the container's state and companion ad views.
     */
    public void destroy() { }
}
