package firebase.sessions.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Fetches session configuration from the app's AndroidManifest.
 */
class ManifestSessionConfig(context: Context) : SessionSettingsProvider {

    /** The application's `<meta-data>` values, or an empty bundle when none are declared. */
    private val metadata = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    ).metaData ?: Bundle.EMPTY

    /**
     * Controls whether or not sessions are enabled for this app.
     */
    override val isSessionsEnabled: Boolean?
        get() = when {
            // An absent key yields null, so callers can tell an unset value from false.
            metadata.containsKey(SESSIONS_ENABLED_KEY) ->
                metadata.getBoolean(SESSIONS_ENABLED_KEY)
            else -> null
        }

    /**
     * Session restart timeout, declared in seconds.
     */
    override val getRestartTimeout: Duration?
        get() = when {
            // The value is read as whole seconds, e.g. 1800 becomes 30 minutes.
            metadata.containsKey(SESSIONS_RESTART_TIMEOUT_KEY) ->
                metadata.getInt(SESSIONS_RESTART_TIMEOUT_KEY).seconds
            else -> null
        }
    /**
     * Controls the event sampling rate.
     */
    override val getSamplingRate: Double?
        get() = when {
            // Null when undeclared, so callers can tell an unset rate from 0.0.
            metadata.containsKey(SESSIONS_SAMPLING_RATE_KEY) ->
                metadata.getDouble(SESSIONS_SAMPLING_RATE_KEY)
            else -> null
        }

    /**
     * Manifest values are fixed when the app is built, so there is nothing to refresh.
     */
    override suspend fun updateSettings() = Unit

    private companion object {
        const val SESSIONS_ENABLED_KEY = "firebase_sessions_enabled"
        const val SESSIONS_SAMPLING_RATE_KEY = "firebase_sessions_sampling_rate"
        const val SESSIONS_RESTART_TIMEOUT_KEY = "firebase_sessions_sessions_restart_timeout"
    }
}
