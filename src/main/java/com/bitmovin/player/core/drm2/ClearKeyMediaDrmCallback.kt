/*
 * Answers ClearKey license requests on the device from the configured keys. A JSON key set is
 * built once, with every configured key written with a placeholder key ID. Each key request then
 * fills the placeholder with the first key ID named in the request. Provisioning requests are not
 * handled.
 */
package com.bitmovin.player.core.drm2

import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm
import com.bitmovin.media3.exoplayer.drm.MediaDrmCallback
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.core.mime.toClearKeyJwk
import com.bitmovin.player.core.serialization.JsonHolder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

internal class ClearKeyMediaDrmCallback(
    clearKeyConfig: ClearKeyConfig,
) : MediaDrmCallback {
    // clearKeyJson is built in init and initially contains a placeholder value that's supposed to
    // be replaced with a key ID from the key request data before being passed into the DRM session.
    private val clearKeyJson = buildJsonObject {
        put("type", "temporary")
        put(
            "keys",
            buildJsonArray {
                clearKeyConfig.keys.forEach { clearKey ->
                    add(clearKey.toClearKeyJwk("{{BIT-PLACEHOLDER}}"))
                }
            },
        )
    }.toString()

    /**
     * Provisioning is not supported, so any call ends in UnsupportedOperationException.
     */
    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        throw UnsupportedOperationException()
    }

    /**
     * Example: request data {"kids":["abc"]} returns the stored JSON with every placeholder
     * replaced by abc. Data that is not an object, or that has no "kids" entry, leaves no key ID
     * in place of the placeholder.
     */
    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val requestBody = JsonHolder.json.decodeFromString(JsonElement.serializer(), String(request.data))
        val keyIdFromRequest = (requestBody as? JsonObject)
            ?.takeIf { it.contains("kids") }
            ?.let { jsonObject ->
                val keyIds = jsonObject["kids"] as JsonArray
                // Only the first entry is read, and it goes into every configured key, so several
                // configured keys all receive the same ID.
                keyIds[0].jsonPrimitive.content
            } ?: ""
        return clearKeyJson.replace("{{BIT-PLACEHOLDER}}", keyIdFromRequest)
            .toByteArray()
    }
}
