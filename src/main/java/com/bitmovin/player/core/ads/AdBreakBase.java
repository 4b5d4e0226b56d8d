/*
 * Holds one IMA ad break configuration: id, position, optional start time, main tag, fallback tags
 * and skip offset, exposed through ImaAdBreakConfig getters. The handler-based constructor derives
 * these values from an AdItemHandler's item and current source index. It then delegates to the
 * field-by-field constructor, which ImaAdBreakImpl also uses.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class AdBreakBase implements ImaAdBreakConfig {
    public Double skipOffset;
    public String id;
    public String position;
    public Double startTime;
    public AdTag[] fallbackTags;
    public AdTag tag;

    public AdBreakBase(AdItemHandler handler, AdTagType adTagType) {
        // The id is a random UUID and startTime is left null. The main tag comes from
        // sources[adBreakIndex] with the given type, so adBreakIndex must be a valid index into
        // the item's sources.
        this(UUID.randomUUID().toString(), handler.adItem.position, null, AdTagMapper.toAdTag(handler.adItem.sources[handler.adBreakIndex], adTagType), buildFallbackTags(handler), handler.adItem.skipOffset);
    }

    @Override
    public final Double getSkipOffset() {
        return this.skipOffset;
    }

    // Tags of the sources after the current one, used as fallbacks.
    private static AdTag[] buildFallbackTags(AdItemHandler adItemHandler) {
        AdSource[] adSourceArr = adItemHandler.adItem.sources;
        // Counts the sources after the current one. With 3 sources and adBreakIndex 0 this takes
        // the last 2; with adBreakIndex 2 it takes 0 and the result is an empty array.
        Iterable iterable = ArraysKt.takeLast(adSourceArr, (adSourceArr.length - adItemHandler.adBreakIndex) - 1);
        ArrayList<AdTag> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AdSource source : (Iterable<AdSource>) iterable) {
            // Passing a null type lets AdTagMapper pick Unknown for every fallback tag.
            list.add(AdTagMapper.toAdTag(source, null));
        }
        return list.toArray(new AdTag[0]);
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final String getPosition() {
        return this.position;
    }

    @Override
    public final AdTag getTag() {
        return this.tag;
    }

    public AdBreakBase(String id, String position, Double startTime, AdTag tag, AdTag[] fallbackTags, Double skipOffset) {
        this.id = id;
        this.position = position;
        this.startTime = startTime;
        this.tag = tag;
        this.fallbackTags = fallbackTags;
        this.skipOffset = skipOffset;
    }
}
