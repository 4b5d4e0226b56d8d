package com.bitmovin.player.core.mime

import com.bitmovin.media3.common.StreamKey
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import com.bitmovin.player.api.source.SourceConfig

// Kotlin-callable forms of this package's Java statics (the ...Kt classes and MediaUtils).

fun Long.millisToSeconds(): Double = TimeUnitsKt.millisToSeconds(this)

fun Double.secondsToMicros(): Long = TimeUnitsKt.secondsToMicros(this)

fun Double.secondsToMillis(): Long = MediaUtils.secondsToMillis(this)

fun Long.microsToSeconds(): Double = MediaUtils.microsToSeconds(this)

fun String.toUri(): android.net.Uri = StringUriKt.toUri(this)

fun Resolution.manhattanDistance(other: Resolution): Int = ResolutionDistanceKt.manhattanDistance(this, other)

fun createMediaItemBuilder(sourceConfig: SourceConfig, streamKeys: List<StreamKey>?, playerConfig: PlayerConfig) =
    MediaItemBuilderKt.createMediaItemBuilder(sourceConfig, streamKeys, playerConfig)

fun ClearKeyConfigEntry.toClearKeyJwk(defaultKeyId: String) = ClearKeyJwkKt.toClearKeyJwk(this, defaultKeyId).toJsonObject()
