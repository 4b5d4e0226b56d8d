/*
 * Models the DRM part of the Cast custom data and serializes it with a hand-written
 * kotlinx.serialization serializer. The companion's serializer() returns the singleton object,
 * whose descriptor lists the four fields at indices 0 to 3. serialize writes them in that order,
 * while deserialize accepts them in any order and builds the config only once every field has been
 * read.
 */
package com.bitmovin.player.casting.data.caf

import com.bitmovin.player.core.drm.ContentProtectionSystem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * DRM settings sent to the Cast receiver in a queue item's custom data: the protection system, the
 * licence URL, the licence request headers and whether licence requests carry credentials.
 */
internal data class CafDrmConfig(
    val system: ContentProtectionSystem,
    val licenseUrl: String,
    val headers: Map<String, String>,
    val withCredentials: Boolean,
) {
    companion object {
        /**
         * Returns the singleton below, so every caller shares one descriptor and one encoding.
         */
        fun serializer(): KSerializer<CafDrmConfig> = CafDrmConfigSerializer
    }
}

/** Writes all four fields; reading needs all four too. The system is written by its own serializer ("widevine", ...). */
internal object CafDrmConfigSerializer : KSerializer<CafDrmConfig> {
    /**
     * Unchecked cast of the shared instance. Because of erasure, a mismatch would show only when a
     * value is actually encoded or decoded, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private val systemSerializer =
        ContentProtectionSystem.ContentProtectionSerializer.INSTANCE as KSerializer<ContentProtectionSystem>
    private val headersSerializer = MapSerializer(String.serializer(), String.serializer())

    /**
     * Element order here fixes the indices used below: 0 system, 1 licenseUrl, 2 headers, 3
     * withCredentials. None is marked optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.casting.data.caf.CafDrmConfig") {
            element("system", systemSerializer.descriptor)
            element<String>("licenseUrl")
            element("headers", headersSerializer.descriptor)
            element<Boolean>("withCredentials")
        }

    override fun serialize(encoder: Encoder, value: CafDrmConfig) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, systemSerializer, value.system)
            encodeStringElement(descriptor, 1, value.licenseUrl)
            encodeSerializableElement(descriptor, 2, headersSerializer, value.headers)
            encodeBooleanElement(descriptor, 3, value.withCredentials)
        }
    }

    override fun deserialize(decoder: Decoder): CafDrmConfig =
        decoder.decodeStructure(descriptor) {
            var system: ContentProtectionSystem? = null
            var licenseUrl: String? = null
            var headers: Map<String, String>? = null
            var withCredentials: Boolean? = null
            while (true) {
                // Looping until DECODE_DONE lets fields arrive in any order. A repeated field
                // overwrites the earlier value, and an index outside 0..3 aborts with
                // SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> system = decodeSerializableElement(descriptor, 0, systemSerializer)
                    1 -> licenseUrl = decodeStringElement(descriptor, 1)
                    2 -> headers = decodeSerializableElement(descriptor, 2, headersSerializer)
                    3 -> withCredentials = decodeBooleanElement(descriptor, 3)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // Each missing field raises its own SerializationException, checked in constructor
            // argument order. For example, input holding only system and licenseUrl fails on
            // 'headers', not on 'withCredentials'.
            CafDrmConfig(
                system ?: throw SerializationException("Field 'system' is required"),
                licenseUrl ?: throw SerializationException("Field 'licenseUrl' is required"),
                headers ?: throw SerializationException("Field 'headers' is required"),
                withCredentials ?: throw SerializationException("Field 'withCredentials' is required"),
            )
        }
}
