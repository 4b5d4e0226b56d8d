/*
 * Immutable value for a linear ad: size, duration, id, skip time, media and click-through URLs and
 * ad data. equals, hashCode and toString cover all nine fields. The constructor takes a bitmask
 * that replaces chosen arguments with defaults, so the stored values can differ from the ones
 * passed.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdData;
import com.bitmovin.player.api.advertising.LinearAd;

import java.util.Objects;

public final class DefaultLinearAd implements LinearAd {
    public final String clickThroughUrl;
    public final AdData data;
    public final Double skippableAfter;
    public final String id;
    public final int height;
    public final String mediaFileUrl;
    public final double duration;
    public final int width;
    public final boolean isLinear;

    // Bits of defaultsMask select default values for the matching parameters.
    public DefaultLinearAd(int width, int height, double duration, String id, Double skippableAfter, String mediaFileUrl, String clickThroughUrl, AdData data, int defaultsMask) {
        // For example, defaultsMask 0x41 stores width 0 and mediaFileUrl null whatever was passed,
        // and keeps the other arguments. Bit 4 is never tested, so duration is always stored as
        // passed.
        this.width = (defaultsMask & 1) != 0 ? 0 : width;
        this.height = (defaultsMask & 2) != 0 ? 0 : height;
        this.duration = duration;
        // isLinear has no parameter: it is true only when bit 8 is set, so mask 0 gives false.
        this.isLinear = (defaultsMask & 8) != 0;
        this.id = (defaultsMask & 0x10) != 0 ? null : id;
        this.skippableAfter = (defaultsMask & 0x20) != 0 ? null : skippableAfter;
        this.mediaFileUrl = (defaultsMask & 0x40) != 0 ? null : mediaFileUrl;
        this.clickThroughUrl = (defaultsMask & 0x80) != 0 ? null : clickThroughUrl;
        this.data = (defaultsMask & 0x100) != 0 ? null : data;
    }

    @Override
    public final AdData getData() {
        return this.data;
    }

    @Override
    public final double getDuration() {
        return this.duration;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final boolean getIsLinear() {
        return this.isLinear;
    }

    @Override
    public final Double getSkippableAfter() {
        return this.skippableAfter;
    }

    @Override
    public final String getClickThroughUrl() {
        return this.clickThroughUrl;
    }

    @Override
    public final String getMediaFileUrl() {
        return this.mediaFileUrl;
    }

    @Override
    public final String toString() {
        return "DefaultLinearAd(width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ", isLinear=" + this.isLinear + ", id=" + this.id + ", skippableAfter=" + this.skippableAfter + ", mediaFileUrl=" + this.mediaFileUrl + ", clickThroughUrl=" + this.clickThroughUrl + ", data=" + this.data + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in the same order that equals compares them. Width 2 and
        // height 3 give (2*31+3)*31 = 2015 before duration is added.
        int result = ((this.width * 31) + this.height) * 31;
        // Hashes duration from its raw bits, the same value Double.hashCode yields.
        long durationBits = Double.doubleToLongBits(this.duration);
        result = (result + ((int) (durationBits ^ (durationBits >>> 32)))) * 31;
        int linearHash = this.isLinear ? 1 : 0;
        result = (result + linearHash) * 31;
        String str = this.id;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        Double d = this.skippableAfter;
        result = (result + (d == null ? 0 : d.hashCode())) * 31;
        String str2 = this.mediaFileUrl;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.clickThroughUrl;
        result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
        AdData adData = this.data;
        return result + (adData != null ? adData.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultLinearAd)) {
            return false;
        }
        DefaultLinearAd defaultLinearAd = (DefaultLinearAd) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // bit-based hash. Objects.equals lets the nullable fields be null on both sides.
        return this.width == defaultLinearAd.width && this.height == defaultLinearAd.height && Double.compare(this.duration, defaultLinearAd.duration) == 0 && this.isLinear == defaultLinearAd.isLinear && Objects.equals(this.id, defaultLinearAd.id) && Objects.equals(this.skippableAfter, defaultLinearAd.skippableAfter) && Objects.equals(this.mediaFileUrl, defaultLinearAd.mediaFileUrl) && Objects.equals(this.clickThroughUrl, defaultLinearAd.clickThroughUrl) && Objects.equals(this.data, defaultLinearAd.data);
    }
}
