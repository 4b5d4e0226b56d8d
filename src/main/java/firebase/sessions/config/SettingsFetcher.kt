/*
 * Declares a suspending fetch that reports settings as JSON or an error message.
 */
package firebase.sessions.config

import org.json.JSONObject

interface SettingsFetcher {
    suspend fun fetch(
        params: Map<String, String>,
        onSettings: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit
    )
}
