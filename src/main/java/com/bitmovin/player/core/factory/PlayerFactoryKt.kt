/*
 * Builds a Player from a context and config by choosing a license key (config first, then manifest
 * metadata, or a fixed value for advertising players), deriving cast and ExoPlayer settings, and
 * letting a PlayerGraph create the player. Small helpers read the manifest key, narrow playlist
 * sources to PlayerSource and emit an incorrect-API-usage warning.
 */
@file:JvmName("PlayerFactoryKt")

package com.bitmovin.player.core.factory

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.di.PlayerGraph
import com.bitmovin.player.core.di.PlayerProvider
import com.bitmovin.player.core.engine.ExoPlayerConfig
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.LicenseKeyHolder

/**
 * Builds a Player from the player graph, in one of its three kinds. The advertising branch is
 * tested first, so an advertising player never gets the cast kind.
 */
internal fun createPlayer(
    context: Context,
    config: PlayerConfig,
    isAdvertisingPlayer: Boolean
): Player {
    // The config's key wins over the manifest key; when both are null, the lambda given to
    // checkNotNull throws LicenseKeyMissingException rather than the usual IllegalStateException.
    val licenseKey = when {
        isAdvertisingPlayer -> "advertising"
        else -> checkNotNull(config.licenseKey ?: context.readLicenseKey()) {
            throw LicenseKeyMissingException()
        }
    }

    val licenseKeyHolder = LicenseKeyHolder(licenseKey)

    // Cast is used only when the cast manager is initialized and casting is enabled.
    val enableCast = BitmovinCastManager.isInitialized() && config.remoteControlConfig.isCastEnabled

    // Software decoding is preferred only for an advertising player with the tweak set, so a
    // normal player never gets it even when the tweak is on.
    val exoPlayerConfig = ExoPlayerConfig(
        config.tweaksConfig.shouldApplyTtmlRegionWorkaround,
        config.tweaksConfig.devicesThatRequireSurfaceWorkaround,
        isAdvertisingPlayer && config.tweaksConfig.preferSoftwareDecodingForAds,
    )

    // The trailing boolean marks the advertising graph, and only the last branch passes a cast
    // context.
    val playerProvider: PlayerProvider = when {
        isAdvertisingPlayer -> PlayerGraph(context, config, licenseKeyHolder, exoPlayerConfig, true)

        !enableCast -> PlayerGraph(context, config, licenseKeyHolder, exoPlayerConfig, false)

        // The cast-enabled player: its graph gets the cast manager's cast context.
        else -> PlayerGraph(context, config, licenseKeyHolder, exoPlayerConfig, false,
            BitmovinCastManager.getInstance().castContext)
    }

    // Throws ClassCastException if the graph's player is not a PlayerImpl; otherwise the provider
    // is stored on it as its playerComponent.
    return (playerProvider.player() as PlayerImpl).apply { playerComponent = playerProvider }
}

internal fun Context.readLicenseKey(): String? {
    // Any failure, such as an unknown package, yields null, as does a missing metadata bundle, so
    // the caller reaches the missing-key path.
    return runCatching {
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
        }
        applicationInfo.metaData?.getString("BITMOVIN_PLAYER_LICENSE_KEY")
    }.getOrNull()
}

/**
 * Each source is cast, so one that is not a PlayerSource throws ClassCastException.
 */
internal fun PlaylistConfig.toInternalSources(): List<PlayerSource> = sources.map { it as PlayerSource }

internal fun EventEmitter2.emitWarning(message: String) =
    emit(PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, message))
