/*
 * An immutable OverlayAd value: seven final fields, set once through a constructor whose bit mask
 * chooses defaults and read through getters. equals, hashCode and toString all use every field.
 * isLinear is false for every instance.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdData;
import com.bitmovin.player.api.advertising.OverlayAd;
import kotlin.jvm.internal.Intrinsics;

/* Default overlay ad */
public final class DefaultOverlayAd implements OverlayAd {
    
    public final int width;
    
    public final int height;
    
    public final boolean isLinear;
    
    public final String id;
    
    public final String mediaFileUrl;
    
    public final String clickThroughUrl;
    
    public final AdData data;

    public DefaultOverlayAd() {
        // 127 is binary 1111111, setting every bit from 1 to 64, so all fields take their
        // defaults: sizes 0 and every reference null.
        this(0, 0, null, null, null, null, 127);
    }

    // Bits in the mask select the default value for the matching argument; isLinear is always false.
    public DefaultOverlayAd(int w, int h, String id, String url, String url2, AdData data, int i) {
        // Example: mask 3 sets bits 1 and 2, so width and height become 0 whatever w and h are,
        // and the remaining fields come from the arguments.
        int defaultValue0 = (i & 1) != 0 ? 0 : w;
        int defaultValue = (i & 2) != 0 ? 0 : h;
        // Bit 4 is skipped because isLinear takes no argument; bit 8 pairs with id.
        String defaultValue2 = (i & 8) != 0 ? null : id;
        String defaultValue3 = (i & 16) != 0 ? null : url;
        String defaultValue4 = (i & 32) != 0 ? null : url2;
        AdData defaultValue5 = (i & 64) != 0 ? null : data;
        this.width = defaultValue0;
        this.height = defaultValue;
        this.isLinear = false;
        this.id = defaultValue2;
        this.mediaFileUrl = defaultValue3;
        this.clickThroughUrl = defaultValue4;
        this.data = defaultValue5;
    }

    @Override // com.bitmovin.player.api.advertising.OverlayAd
    public AdData getData() {
        return this.data;
    }

    @Override // com.bitmovin.player.api.advertising.OverlayAd
    public int getHeight() {
        return this.height;
    }

    @Override // com.bitmovin.player.api.advertising.OverlayAd
    public String getId() {
        return this.id;
    }

    @Override // com.bitmovin.player.api.advertising.OverlayAd
    public int getWidth() {
        return this.width;
    }

    @Override // com.bitmovin.player.api.advertising.OverlayAd
    public boolean isLinear() {
        return this.isLinear;
    }

    @Override // com.bitmovin.player.api.advertising.OverlayAd
    public String getClickThroughUrl() {
        return this.clickThroughUrl;
    }

    @Override // com.bitmovin.player.api.advertising.OverlayAd
    public String getMediaFileUrl() {
        return this.mediaFileUrl;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in field order; a null field adds 0 and int overflow wraps.
        // For width 2, height 3 and isLinear false, the chain reaches (2*31+3)*31 = 2015, then
        // 2015*31 = 62465 before id is added.
        int result = ((this.width * 31) + this.height) * 31;
        int linear = this.isLinear ? 1 : 0;
        int result2 = (result + linear) * 31;
        String str = this.id;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.mediaFileUrl;
        int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.clickThroughUrl;
        int result5 = (result4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        AdData adData = this.data;
        return result5 + (adData != null ? adData.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so only another DefaultOverlayAd
        // can match.
        if (!(obj instanceof DefaultOverlayAd)) {
            return false;
        }
        DefaultOverlayAd defaultOverlayAd = (DefaultOverlayAd) obj;
        // Intrinsics.areEqual treats two nulls as equal, which keeps this in step with hashCode,
        // where null fields add 0.
        return this.width == defaultOverlayAd.width && this.height == defaultOverlayAd.height && this.isLinear == defaultOverlayAd.isLinear && Intrinsics.areEqual(this.id, defaultOverlayAd.id) && Intrinsics.areEqual(this.mediaFileUrl, defaultOverlayAd.mediaFileUrl) && Intrinsics.areEqual(this.clickThroughUrl, defaultOverlayAd.clickThroughUrl) && Intrinsics.areEqual(this.data, defaultOverlayAd.data);
    }

    @Override
    public String toString() {
        // The default object prints DefaultOverlayAd(width=0, height=0, isLinear=false, id=null,
        // mediaFileUrl=null, clickThroughUrl=null, data=null).
        return new StringBuilder().append("DefaultOverlayAd(width=").append(this.width).append(", height=").append(this.height).append(", isLinear=").append(this.isLinear).append(", id=").append(this.id).append(", mediaFileUrl=").append(this.mediaFileUrl).append(", clickThroughUrl=").append(this.clickThroughUrl).append(", data=").append(this.data).append(')').toString();
    }
}
