/*
 * IMA ad break that adds a duration, an Integer skip offset and a mutable ad list to AdBreakBase.
 * The duration value also serves as the schedule time, and AdItemHandler.setAd appends ads through
 * getAds.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.ima.ImaAdBreak;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImaAdBreakImpl extends AdBreakBase implements ImaAdBreak {
    public static final ImaAdBreakImplCompanion Companion = new ImaAdBreakImplCompanion(null);
    public double duration;
    public Integer skipOffset2;
    /**
     * Starts empty and is returned by getAds as is, so adding to that list changes this break.
     */
    public final List<Ad> adsList;

    /**
     * The parameter order differs from the base constructor, which receives id, position,
     * startTime, tag, fallbackTags and skipOffset in that order.
     */
    public ImaAdBreakImpl(String id, double duration, Double skipOffset, AdTag[] fallbackTags, String position, Double startTime, AdTag tag, Integer skipOffset2) {
        super(id, position, startTime, tag, fallbackTags, skipOffset);
        ArrayList<Ad> arrayList = new ArrayList<>();
        this.duration = duration;
        this.skipOffset2 = skipOffset2;
        this.adsList = arrayList;
    }

    @Override
    public final Integer getSkipOffset2() {
        return this.skipOffset2;
    }

    @Override
    public final List<Ad> getAds() {
        return this.adsList;
    }

    @Override
    public final double getDuration() {
        return this.duration;
    }

    /** The break's time, held in duration (serialized as scheduleTime). */
    @Override
    public final double getScheduleTime() {
        return this.duration;
    }

    public static final class ImaAdBreakImplCompanion {
        private ImaAdBreakImplCompanion() {
        }

        public ImaAdBreakImplCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
