package com.bitmovin.player.core.licensing

import ads.u0_2
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.deficiency.DeficiencyService
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.mime.secondsToMillis
import com.bitmovin.player.core.playback.ContentType
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.PlayerSetup
import com.bitmovin.player.core.playback.RemoteFetcher
import com.bitmovin.player.core.playback.TagValue
import com.bitmovin.player.core.playback.TagValue.DefaultTagValue
import com.bitmovin.player.core.playback.TagValue.StringTagValue
import com.bitmovin.player.core.serialization.JsonHolder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.net.URL
import kotlin.math.min

internal class DefaultLicensingService(
    scopeProvider: ScopeProvider,
    private val eventEmitter: EventEmitter2,
    private val licenseKeyHolder: LicenseKeyHolder,
    private val configService: PlayerSetup,
    private val deficiencyService: DeficiencyService,
    private val httpService: RemoteFetcher,
) : LicenseHandle {

    private val scope = scopeProvider.createScope()
    private var state = ConsentState.Pending

    override fun validateLicense() {
        u0_2.c(scope) {
            val packageName = configService.packageName
            val license = licenseKeyHolder.licenseKey

            configService.prepareLicensing()

            val licenseData = LicenseCallData(
                packageName,
                license,
                "3.51.0",
            )

            val awaitDuration = min(
                configService.playerConfig.licensing.requestTimeout,
                configService.bufferTimeout.secondsToMillis(),
            )

            delay(awaitDuration)

            when (val response = sendLicenseRequest(licenseData)) {
                is DefaultTagValue -> grantLicense()
                is StringTagValue -> {
                    val licenseCallResponse = response.value?.let {
                        try {
                            JsonHolder.json.decodeFromString<LicenseCallResponse>(it)
                        } catch (error: Throwable) {
                            null
                        }
                    }

                    if (licenseCallResponse != null) {
                        if (GRANTED == licenseCallResponse.status) {
                            state = ConsentState.Granted
                            eventEmitter.emit(
                                PlayerEvent.LicenseValidated(
                                    LicenseData(
                                        AnalyticsLicenseData(
                                            licenseCallResponse.analyticsKey,
                                        ),
                                    ),
                                ),
                            )
                        } else {
                            state = ConsentState.Denied
                            deficiencyService.report(
                                PlayerErrorCode.LicenseAuthenticationFailed,
                                licenseCallResponse.message,
                            )
                        }
                    } else {
                        grantLicense()
                    }
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private suspend fun sendLicenseRequest(licenseCallData: LicenseCallData): TagValue {
        return try {
            httpService.fetch(
                url = URL(configService.licensingUrl),
                contentType = ContentType.Json,
                body = JsonHolder.json.encodeToString(licenseCallData),
                timeout = configService.port,
            )
        } catch (error: Throwable) {
            val logMessage = "Could not send license request. Cause: $error"
            InternalLogger.log(logMessage)
            LOGGER.warn(logMessage)

            DefaultTagValue()
        }
    }

    private fun grantLicense() {
        state = ConsentState.Granted
        eventEmitter.emit(PlayerEvent.LicenseValidated(LicenseData(AnalyticsLicenseData(null))))
    }

    private companion object {
        const val GRANTED = "granted"
    }
}
