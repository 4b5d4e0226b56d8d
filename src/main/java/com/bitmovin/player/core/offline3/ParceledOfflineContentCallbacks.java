/*
 * Wraps the parceled callback bytes so kotlinx serialization can write them as an inline value.
 * The serializer emits the bare byte array through ByteArraySerializer instead of an object with a
 * data field, and reads it back the same way. Equality, hashing and the static toString work on
 * the array's contents. The static toString is shared with OfflineContentSurrogate, which stores
 * the bare array.
 */
package com.bitmovin.player.core.offline3;

import em.l_2;

import hm.b0_2;
import hm.g0_2;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;

@l_2
public final class ParceledOfflineContentCallbacks {
    public static final int VERSION;
    public final byte[] data;

    static {
        VERSION = 0;
        new ParceledOfflineContentCallbacksCompanion(null);
    }

    public ParceledOfflineContentCallbacks(byte[] data) {
        this.data = data;
    }

    public static String toString(byte[] data) {
        return "ParceledOfflineContentCallbacks(data=" + Arrays.toString(data) + ')';
    }

    public boolean equals(Object obj) {
        byte[] ownData = this.data;
        // Two wrappers are equal when their arrays hold the same bytes in the same order, and
        // Arrays.equals also treats two null arrays as equal.
        if (!(obj instanceof ParceledOfflineContentCallbacks) || !Arrays.equals(ownData, ((ParceledOfflineContentCallbacks) obj).data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(this.data);
    }

    public String toString() {
        return toString(this.data);
    }

    public static final class ParceledOfflineContentCallbacksCompanion {
        public ParceledOfflineContentCallbacksCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ParceledOfflineContentCallbacksCompanion() {
        }
    }

    public static final class ParceledOfflineContentCallbacksSerializer implements b0_2 {
        public static final ParceledOfflineContentCallbacksSerializer INSTANCE;

        public static final g0_2 descriptor;

        static {
            ParceledOfflineContentCallbacksSerializer parceledOfflineContentCallbacksSerializer = new ParceledOfflineContentCallbacksSerializer();
            INSTANCE = parceledOfflineContentCallbacksSerializer;
            g0_2 serialDescriptor = new g0_2("com.bitmovin.player.offline.persistence.ParceledOfflineContentCallbacks", parceledOfflineContentCallbacksSerializer);
            // Registers the single element, data, whose bytes are what serialize and deserialize
            // pass through the inline encoder and decoder.
            serialDescriptor.j("data", false);
            descriptor = serialDescriptor;
        }

        private ParceledOfflineContentCallbacksSerializer() {
        }

        public void serialize(Encoder encoder, Object obj) {
            byte[] data = ((ParceledOfflineContentCallbacks) obj).data;
            Encoder encodeInline = encoder.encodeInline(descriptor);
            // The bytes are written only when encodeInline returns an encoder; otherwise nothing
            // is emitted for this value.
            if (encodeInline != null) {
                encodeInline.encodeSerializableValue(ByteArraySerializer.INSTANCE, data);
            }
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object deserialize(Decoder decoder) {
            // Reads through decodeInline with the same descriptor, so the input must hold a bare
            // byte array as serialize writes it.
            byte[] data = (byte[]) decoder.decodeInline(descriptor).decodeSerializableValue(ByteArraySerializer.INSTANCE);
            int callbacksVersion = ParceledOfflineContentCallbacks.VERSION;
            return new ParceledOfflineContentCallbacks(data);
        }

        public KSerializer<?>[] e() {
            // Lists the one child serializer, for the wrapped byte array, matching the single
            // element in the descriptor.
            return new KSerializer[]{ByteArraySerializer.INSTANCE};
        }

        public void d() {
        }
    }
}
