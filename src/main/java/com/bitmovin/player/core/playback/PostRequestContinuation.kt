/*
 * Sends a POST request and wraps the outcome as a TagValue. A 2xx response body becomes a
 * StringTagValue, a non-2xx response becomes DefaultTagValue holding the error body (or null) with
 * 0, and an IOException yields DefaultTagValue(null, 1). The connection is disconnected in every
 * case.
 */
package com.bitmovin.player.core.playback

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun postRequest(
    url: URL,
    contentType: ContentType,
    body: String,
    timeoutMs: Long?,
    headers: Map<String, String>?,
): TagValue {
    var connection: HttpURLConnection? = null

    return try {
        connection = url.openConnection() as HttpURLConnection

        connection.requestMethod = "POST"

        // Only the connect timeout is set; a null timeoutMs keeps the connection's default.
        timeoutMs?.let { connection.connectTimeout = it.toInt() }

        HttpUtils.setHeaders(connection, contentType, headers)

        connection.doOutput = true

        when (contentType) {
            // Only JSON bodies are written; other content types send no body even though output is
            // enabled.
            ContentType.Json -> HttpUtils.writeBody(connection, body)
            else -> {}
        }

        if (connection.responseCode in 200..299) {
            TagValue.StringTagValue(HttpUtils.readStream(connection.inputStream))
        } else {
            TagValue.DefaultTagValue(
                connection.errorStream?.let { stream -> HttpUtils.readStream(stream) }, 0,
            )
        }
    } catch (e: IOException) {
        TagValue.DefaultTagValue(null, 1)
    } finally {
        connection?.disconnect()
    }
}
