package firebase.sessions.config

import kotlin.time.Duration

/**
 * Stand-in: firebase-sessions' SettingsProvider (one source of session settings; null means "not
 * set here", so the next source or the default applies).
 */
interface SessionSettingsProvider {
    val isSessionsEnabled: Boolean?

    val getRestartTimeout: Duration?

    val getSamplingRate: Double?

    suspend fun updateSettings()

    fun isSettingsStale(): Boolean = false
}
