/*
 * Models the custom data attached to a Cast queue item and serializes it with a hand-written
 * serializer. The descriptor marks drmConfig and headers optional and sourceOptions required.
 * serialize skips the optional fields when they are null and always writes the source options.
 * deserialize reads fields in any order and leaves absent optional ones null.
 */
package com.bitmovin.player.casting.data.caf

import com.bitmovin.player.core.serializers.CafSourceOptionsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The custom data of a queue item sent to the Cast receiver: the DRM settings and headers (each
 * left out when null) and the source options.
 */
internal data class MediaInfoCustomData(
    val drmConfig: CafDrmConfig? = null,
    val headers: Map<String, String>? = null,
    val sourceOptions: CafSourceOptions,
) {
    companion object {
        fun serializer(): KSerializer<MediaInfoCustomData> = MediaInfoCustomDataSerializer
    }
}

internal object MediaInfoCustomDataSerializer : KSerializer<MediaInfoCustomData> {
    private val headersSerializer = MapSerializer(String.serializer(), String.serializer())

    /**
     * Unchecked cast of the singleton from core.serializers. A mismatch would show only when
     * source options are encoded or decoded.
     */
    @Suppress("UNCHECKED_CAST")
    private val sourceOptionsSerializer = CafSourceOptionsSerializer.INSTANCE as KSerializer<CafSourceOptions>

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.casting.data.caf.MediaInfoCustomData") {
            // The DRM element reuses CafDrmConfigSerializer's descriptor, so nested DRM data is
            // described by the same four required fields. isOptional lets decoders accept input
            // without this element.
            element("drmConfig", CafDrmConfigSerializer.descriptor, isOptional = true)
            element("headers", headersSerializer.descriptor, isOptional = true)
            element("sourceOptions", sourceOptionsSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: MediaInfoCustomData) {
        encoder.encodeStructure(descriptor) {
            // A null value is not encoded at all rather than written as an explicit null. Because
            // the descriptor marks these elements optional, decoding accepts the gap.
            value.drmConfig?.let { encodeSerializableElement(descriptor, 0, CafDrmConfigSerializer, it) }
            value.headers?.let { encodeSerializableElement(descriptor, 1, headersSerializer, it) }
            encodeSerializableElement(descriptor, 2, sourceOptionsSerializer, value.sourceOptions)
        }
    }

    override fun deserialize(decoder: Decoder): MediaInfoCustomData =
        decoder.decodeStructure(descriptor) {
            var drmConfig: CafDrmConfig? = null
            var headers: Map<String, String>? = null
            var sourceOptions: CafSourceOptions? = null
            while (true) {
                // An index outside 0..2 aborts decoding, and a repeated element replaces the
                // earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> drmConfig = decodeSerializableElement(descriptor, 0, CafDrmConfigSerializer)
                    1 -> headers = decodeSerializableElement(descriptor, 1, headersSerializer)
                    2 -> sourceOptions = decodeSerializableElement(descriptor, 2, sourceOptionsSerializer)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // drmConfig and headers stay null when absent. Only a missing sourceOptions fails; for
            // example, input containing just headers raises SerializationException.
            MediaInfoCustomData(
                drmConfig,
                headers,
                sourceOptions ?: throw SerializationException("Field 'sourceOptions' is required"),
            )
        }
}
