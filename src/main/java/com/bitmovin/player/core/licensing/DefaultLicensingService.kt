/*
 * Checks the player's license key against a remote endpoint and records the outcome.
 * validateLicense launches a run in the service's own scope. The run waits, posts the package name
 * and key as JSON, and reads the reply. A parsed reply with status "granted" grants with the
 * returned analytics key, and any other parsed status denies and reports an authentication error.
 * A DefaultTagValue response (also returned when the request throws) or an unreadable body grants
 * without a key. dispose cancels the scope, which stops a run still waiting in its delay.
 */
package com.bitmovin.player.core.licensing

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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

    /**
     * Every validation run is launched in this scope, and dispose cancels it.
     */
    @JvmField
    val scope = scopeProvider.createScope()

    /**
     * Starts Pending and is set only during a run, to Granted or Denied. Each validateLicense call
     * starts a separate run, so with several runs the last to finish decides.
     */
    @JvmField
    var state = ConsentState.Pending

    override fun validateLicense() {
        // Returns at once, so callers see the outcome only through state and the emitted event or
        // reported error.
        scope.launch(block = ValidateLicenseCoroutine(this, null))
    }

    /** The validation run that validateLicense() launches in the service's scope. */
    class ValidateLicenseCoroutine(
        private val service: DefaultLicensingService,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = service.runValidation()
    }

    private suspend fun runValidation() {
        run {
            val packageName = configService.packageName
            val license = licenseKeyHolder.key

            val licenseData = LicenseCallData(
                packageName,
                license,
                "3.51.0",
                0,
            )

            // Waits the shorter of the licensing delay and the buffer timeout. For example, a 2000
            // ms delay and a 5 s buffer timeout (5000 ms) give a 2000 ms wait.
            val awaitDuration = min(
                configService.playerConfig.licensingConfig.delay.toLong(),
                configService.bufferTimeout.secondsToMillis(),
            )

            delay(awaitDuration)

            when (val response = sendLicenseRequest(licenseData)) {
                is DefaultTagValue -> grantLicense()
                is StringTagValue -> {
                    // A null body or one that fails to decode leaves licenseCallResponse null,
                    // which is also granted below.
                    val licenseCallResponse = response.value?.let {
                        try {
                            JsonHolder.json.decodeFromString(LicenseCallResponse.LicenseCallResponseSerializer.INSTANCE, it) as LicenseCallResponse
                        } catch (error: Throwable) {
                            null
                        }
                    }

                    if (licenseCallResponse != null) {
                        // The status must equal "granted" exactly; any other value, including a
                        // different letter case, denies.
                        if (GRANTED == licenseCallResponse.status) {
                            state = ConsentState.Granted
                            // Unlike grantLicense, this passes the analytics key from the reply.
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
        // No new scope is created, so runs launched after this start in a cancelled scope.
        scope.cancel()
    }

    private suspend fun sendLicenseRequest(licenseCallData: LicenseCallData): TagValue {
        return try {
            // The URL is built inside the try, so a malformed licensingUrl also ends in the
            // fallback below.
            httpService.post(
                url = URL(configService.licensingUrl),
                contentType = ContentType.Json,
                body = JsonHolder.json.encodeToString(LicenseCallData.LicenseCallDataSerializer.INSTANCE, licenseCallData),
                timeout = configService.port.toLong(),
            )
        } catch (error: Throwable) {
            // Any throwable from building the URL, encoding the body or fetching is logged to both
            // loggers and replaced by a DefaultTagValue.
            val logMessage = "Could not send license request. Cause: $error"
            InternalLogger.log(logMessage)
            LicensingLog.LOGGER.warn(logMessage)

            // A DefaultTagValue makes runValidation grant, so a failed request ends Granted rather
            // than Denied.
            DefaultTagValue(null, 1)
        }
    }

    private fun grantLicense() {
        state = ConsentState.Granted
        // Grants with a null analytics key, since there is no parsed reply to take one from.
        eventEmitter.emit(PlayerEvent.LicenseValidated(LicenseData(AnalyticsLicenseData(null))))
    }

    /** The suspending form of RemoteFetcher.fetch (its Java form takes the continuation last). */
    private suspend fun RemoteFetcher.post(url: URL, contentType: ContentType, body: String, timeout: Long): TagValue =
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            RemoteFetcher.DefaultImpls.fetch(this, url, contentType, null, body, timeout, object : bl.d_2<Any?> {
                // The adapter keeps the caller's context and hands results straight to cont, so a
                // later completion of fetch resumes post. If fetch returns without suspending, its
                // value is returned at once. A failed result is rethrown from post, and a
                // successful one is cast to TagValue.
                override val context: CoroutineContext get() = cont.context
                override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
            }, 4, null)
        } as TagValue

    private companion object {
        /**
         * Compared with the status field of a decoded reply.
         */
        const val GRANTED = "granted"
    }
}
