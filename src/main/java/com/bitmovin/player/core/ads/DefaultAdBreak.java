/*
 * Value type holding an ad break's id, schedule time, list of ads and optional replacement content
 * duration in final fields. Equality, hashing and the text form are all built from these four
 * fields.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;

import java.util.List;
import java.util.Objects;

public final class DefaultAdBreak implements AdBreak {
    public final String id;
    public final double scheduleTime;
    public final List<Ad> ads;
    public final Double replaceContentDuration;

    public DefaultAdBreak(String id, double d, List<? extends Ad> ads, Double d2) {
        this.id = id;
        this.scheduleTime = d;
        // The cast only narrows the static type; the caller's list object itself is stored, so
        // later changes to that list show up through getAds.
        this.ads = (List<Ad>) ads;
        this.replaceContentDuration = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultAdBreak)) {
            return false;
        }
        DefaultAdBreak defaultAdBreak = (DefaultAdBreak) obj;
        // Double.compare is used for scheduleTime, so two NaN times count as equal and 0.0 differs
        // from -0.0, which matches how hashCode treats the bits.
        if (!Objects.equals(this.id, defaultAdBreak.id) || Double.compare(this.scheduleTime, defaultAdBreak.scheduleTime) != 0 || !Objects.equals(this.ads, defaultAdBreak.ads) || !Objects.equals(this.replaceContentDuration, defaultAdBreak.replaceContentDuration)) {
            return false;
        }
        return true;
    }

    @Override // com.bitmovin.player.api.advertising.AdBreak
    public final List<Ad> getAds() {
        return this.ads;
    }

    @Override // com.bitmovin.player.api.advertising.AdBreak
    public final Double getReplaceContentDuration() {
        return this.replaceContentDuration;
    }

    @Override // com.bitmovin.player.api.advertising.AdBreak
    public final double getScheduleTime() {
        return this.scheduleTime;
    }

    @Override // com.bitmovin.player.api.advertising.AdBreak
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        // The time's 64 bits are folded into an int by XOR of the high and low halves. The fields
        // chain as ((id*31 + time)*31 + ads)*31 + duration, so a null duration adds 0.
        long doubleToLongBits = Double.doubleToLongBits(this.scheduleTime);
        int hashCode2 = (this.ads.hashCode() + ((hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31)) * 31;
        Double d = this.replaceContentDuration;
        if (d == null) {
            hashCode = 0;
        } else {
            hashCode = d.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DefaultAdBreak(id=");
        sb.append(this.id);
        sb.append(", scheduleTime=");
        sb.append(this.scheduleTime);
        sb.append(", ads=");
        sb.append(this.ads);
        sb.append(", replaceContentDuration=");
        sb.append(this.replaceContentDuration);
        sb.append(')');
        return sb.toString();
    }
}
