/*
 * Manages the DRM licence of one offline content item: renewing it in the background, reporting
 * its remaining time and releasing it when downloads resume. renewOfflineLicense launches
 * updateDrmLicense on a private coroutine scope. That coroutine runs the inherited update on the
 * IO dispatcher and turns each failure type into an OfflineEvent error or warning. resumeDownloads
 * releases the stored licence synchronously, clears the licence store and then tells the listener.
 * The overridden entry points are synchronized on the instance and throw IllegalStateException
 * once release has run.
 */
package com.bitmovin.player.core.offline4

import android.content.Context
import com.bitmovin.media3.exoplayer.drm.DrmSession
import com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.drm.DrmLicenseUtils
import com.bitmovin.player.core.errors.ErrorMessages.Formatter as ErrorMessages
import com.bitmovin.player.core.events.OfflineEventEmitter2
import com.bitmovin.player.core.licensestore.LicenseStore
import com.bitmovin.player.core.offline.UserAgentProvider
import com.bitmovin.player.core.offline.OfflineContentFilesKt
import com.bitmovin.player.offline.OfflineContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.coroutineContext
import offline.drm.GetRemainingLicenseDuration

/**
 * The listener is a var so that release can drop it, and the application context is passed to the
 * base class for its user agent.
 */
internal class DefaultOfflineDrmLicenseManager(
    private val offlineContent: OfflineContent,
    private var listener: OfflineContentManagerListener?,
    private val eventEmitter: OfflineEventEmitter2,
    context: Context,
    private val networkChecker: NetworkChecker,
    private val scopeProvider: ScopeProvider,
) : OfflineDrmLicenseManager(offlineContent, eventEmitter, UserAgentProvider.getUserAgent2(context.applicationContext)), DownloadController {

    /**
     * Only the application context is kept, and release sets it to null so that getContext fails
     * afterwards.
     */
    private var context: Context? = context.applicationContext
    /**
     * This is computed once at construction and used as the request identifier when
     * resumeDownloads releases the licence.
     */
    private val drmRequestId: String = UserAgentProvider.getUserAgent2(getContext())
    private val coroutineScope = scopeProvider.createScope("OfflineDrmLicenseManager")
    /**
     * Only the latest renewal is tracked, so each new call replaces the previous job.
     */
    private var renewJob: Job? = null
    private var released: Boolean = false

    @Synchronized
    override fun renewOfflineLicense(forceUpdate: Boolean) {
        checkNotReleased()

        // The check runs on the caller's thread, so a missing connection is thrown to the caller
        // instead of being emitted as an event.
        if (!networkChecker.isNetworkAvailable()) {
            throw NoConnectionException("No network connection available")
        }

        // Cancelling the previous job keeps at most one renewal running from this manager.
        renewJob?.cancel()
        renewJob = coroutineScope.launch { updateDrmLicense(forceUpdate = forceUpdate) }
    }

    private suspend fun updateDrmLicense(forceUpdate: Boolean) {
        try {
            // The Boolean returned by the inherited update decides whether the listener gets
            // onResumed.
            val offlineLicenseUpdated = withContext(scopeProvider.dispatcherProvider.io) {
                updateDrm(forceUpdate)
            }

            if (offlineLicenseUpdated) {
                notifyListener()
            }
        } catch (e: DrmSession.DrmSessionException) {
            // If the job was cancelled by a newer renewal or by release, this throws
            // CancellationException, so no error event is emitted for a cancelled run.
            coroutineContext.ensureActive()
            val errorMessage = ErrorMessages.format(
                getContext(),
                OfflineErrorCode.DrmGeneral,
                e.message.orEmpty(),
            )
            val event = OfflineEvent.Error(
                /* errorCode = */ OfflineErrorCode.DrmGeneral,
                /* message = */ errorMessage,
                /* internalError = */ e,
            )
            eventEmitter.emit(event)
        } catch (e: IOException) {
            coroutineContext.ensureActive()
            // The message names the content data file path, and the IOException is not attached as
            // the internal error.
            val errorMessage = ErrorMessages.format(
                getContext(),
                OfflineErrorCode.FileAccessDenied,
                OfflineContentFilesKt.getContentDataFile(offlineContent).path,
            )
            val event = OfflineEvent.Error(
                /* errorCode = */ OfflineErrorCode.FileAccessDenied,
                /* message = */ errorMessage,
                /* internalError = */ null,
            )
            eventEmitter.emit(event)
        } catch (e: UnsupportedDrmException) {
            coroutineContext.ensureActive()
            val errorMessage = ErrorMessages.format(
                getContext(),
                OfflineErrorCode.DrmUnsupported,
            )
            val event = OfflineEvent.Error(
                /* errorCode = */ OfflineErrorCode.DrmUnsupported,
                /* message = */ errorMessage,
                /* internalError = */ e,
            )
            eventEmitter.emit(event)
        } catch (e: InterruptedException) {
            // Unlike the other branches, this one does not check for cancellation, so the warning
            // is emitted even for a cancelled job.
            val event = OfflineEvent.Warning(
                /* warningCode = */ OfflineWarningCode.DrmGeneral,
                /* message = */ "DRM license update was canceled.",
            )
            eventEmitter.emit(event)
            e.printStackTrace()
        }
    }

    /** The time left on the stored offline licence (none stored: zero for both durations). */
    @Synchronized
    override fun getRemainingOfflineLicenseDuration(): DrmLicenseInformation {
        checkNotReleased()
        // The key set id is read from the content's DRM directory and may be null when nothing is
        // stored.
        val licenseKeySetId = LicenseStore(OfflineContentFilesKt.getDrmDirectory(offlineContent)).load()
        return GetRemainingLicenseDuration(this).invoke(licenseKeySetId) as DrmLicenseInformation
    }

    @Synchronized
    override fun resumeDownloads() {
        checkNotReleased()

        try {
            val drmDirectory = OfflineContentFilesKt.getDrmDirectory(offlineContent)
            val licenseStore = LicenseStore(drmDirectory)
            // With no stored licence, the method returns without any event and without calling
            // onResumed.
            val licenseKeySetId = licenseStore.load() ?: return
            val drmConfiguration = offlineContent.sourceConfig.drmConfig

            // Without a DRM configuration, the licence cannot be released, so an error is emitted
            // and the store is left unchanged.
            if (drmConfiguration == null) {
                val errorMessage = ErrorMessages.format(getContext(), OfflineErrorCode.DrmUnsupported)
                val event = OfflineEvent.Error(
                    /* errorCode = */ OfflineErrorCode.DrmUnsupported,
                    /* message = */ errorMessage,
                    /* internalError = */ null,
                )
                eventEmitter.emit(event)
                return
            }

            try {
                // Warnings raised during the release are routed through sourceWarningHandler into
                // offline warning events.
                DrmLicenseUtils.releaseOfflineLicense(
                    licenseKeySetId,
                    drmConfiguration,
                    drmRequestId,
                    /* warningCallback = */ sourceWarningHandler,
                )
            } catch (e: DrmSession.DrmSessionException) {
                // A failed release is downgraded to a warning, and execution continues to clear
                // the store.
                eventEmitter.emit(
                    OfflineEvent.Warning(
                        /* warningCode = */ OfflineWarningCode.DrmLicenseReleaseFailed,
                        /* message = */ "${DrmLicenseUtils.TAG} Reason: ${e.message}",
                    ),
                )
                DrmLog.logger.d(DrmLicenseUtils.TAG, e)
                e.printStackTrace()
            }

            // The stored key set id is cleared whether or not the release request succeeded.
            licenseStore.save(null)

            listener?.onResumed()
        } catch (e: UnsupportedDrmException) {
            // An unsupported DRM scheme is reported here as DrmGeneral, and a null exception
            // message becomes an empty string.
            val errorMessage = ErrorMessages.format(
                getContext(),
                OfflineErrorCode.DrmGeneral,
                e.message.orEmpty(),
            )
            val event = OfflineEvent.Error(
                /* errorCode = */ OfflineErrorCode.DrmGeneral,
                /* message = */ errorMessage,
                /* internalError = */ e,
            )
            eventEmitter.emit(event)
            return
        } catch (e: IOException) {
            // An IOException from loading or saving the licence store is reported as
            // FileAccessDenied with the content data file path.
            val errorMessage = ErrorMessages.format(
                getContext(),
                OfflineErrorCode.FileAccessDenied,
                OfflineContentFilesKt.getContentDataFile(offlineContent).path,
            )
            val event = OfflineEvent.Error(
                /* errorCode = */ OfflineErrorCode.FileAccessDenied,
                /* message = */ errorMessage,
                /* internalError = */ null,
            )
            eventEmitter.emit(event)
            return
        }
    }

    fun notifyListener() {
        // A callback that arrives after release returns silently here instead of throwing like the
        // other methods.
        if (released) return

        listener?.onResumed()
    }

    private val licenseUpdateCallback: () -> Unit = { notifyListener() }

    /**
     * Every source warning code is reported as OfflineWarningCode.General, and only the message is
     * carried over.
     */
    private val sourceWarningHandler: (SourceWarningCode, String) -> Unit = { code, message ->
        warningHandler.invoke(OfflineWarningCode.General, message)
    }

    /**
     * The code and message are wrapped into an OfflineEvent.Warning and sent to the event emitter.
     */
    private val warningHandler: (OfflineWarningCode, String) -> Unit = { code, message ->
        eventEmitter.emit(OfflineEvent.Warning(code, message))
    }

    @Synchronized
    override fun release() {
        // Calling release a second time throws IllegalStateException.
        checkNotReleased()
        // The flag is set first so that notifyListener ignores any late completion.
        released = true
        super<OfflineDrmLicenseManager>.release()
        // Cancelling the scope stops a running renewal, and its catch blocks then skip error
        // events through ensureActive.
        coroutineScope.cancel()
        context = null
        listener = null
    }

    /**
     * This throws IllegalStateException once release has set the context to null.
     */
    private fun getContext(): Context =
        checkNotNull(context) { "You must not use the OfflineContentManager after it has been released." }

    /**
     * Every synchronized entry point calls this first, so any use after release fails with
     * IllegalStateException.
     */
    private fun checkNotReleased() =
        check(!released) { "You must not use the OfflineContentManager after it has been released." }
}
