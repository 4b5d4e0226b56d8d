/*
 * Holds a fixed list of four player event type references: Play, Playing, Paused and TimeChanged.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;

import jvm.ClassReferences;
import reflection.TypeReference;
import util.IntrinsicsUtil;

import java.util.List;

public final class AdPlaybackEvents {
    public static final List<TypeReference<? extends PlayerEvent>> TRACKED_EVENT_TYPES = IntrinsicsUtil.listOf(ClassReferences.getOrCreateKotlinClass(PlayerEvent.Play.class), ClassReferences.getOrCreateKotlinClass(PlayerEvent.Playing.class), ClassReferences.getOrCreateKotlinClass(PlayerEvent.Paused.class), ClassReferences.getOrCreateKotlinClass(PlayerEvent.TimeChanged.class));
}
