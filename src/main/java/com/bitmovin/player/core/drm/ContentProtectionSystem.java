/*
 * Lists three content protection systems and gives them a serializer that writes each value as its
 * ordinal against an enum descriptor. The serializer is a single instance reached through a lazy
 * holder that ContentProtectionSerializerProvider initialises. Descriptor element names are
 * lowercase, so encoded names differ from the constant names.
 */
package com.bitmovin.player.core.drm;

import ads.LazyKt;

import serialization.KSerializer;
import serialization.Serializable;

import descriptors.SerialDescriptor;

import encoding.Decoder;
import encoding.Encoder;

import generated.EnumDescriptor;
import generated.GeneratedSerializer;

import lang.Lazy;

import runtime.DefaultConstructorMarker;

import app.bridge2.InteropUtils;

@Serializable
public enum ContentProtectionSystem {
    /**
     * Order matters: serialize writes ordinal() and deserialize indexes values(), so reordering or
     * inserting constants changes what stored indices mean, and the descriptor elements must
     * follow this order.
     */
    Widevine, Playready, Clearkey;

    public static final Lazy<KSerializer<Object>> cachedSerializer;

    static {
        new Companion(null);
        cachedSerializer = LazyKt.lazy(ContentProtectionSerializerProvider.INSTANCE);
    }

    public static final class ContentProtectionSerializer implements GeneratedSerializer {
        public static final ContentProtectionSerializer INSTANCE = new ContentProtectionSerializer();
        public static final EnumDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ContentProtectionSystem system = (ContentProtectionSystem) value;
            InteropUtils.checkParameterNotNull(encoder, "encoder");
            InteropUtils.checkParameterNotNull(system, "value");
            // Example: Playready has ordinal 1, so it is encoded as element 1 of the descriptor,
            // named playready.
            encoder.encodeEnum(descriptor, system.ordinal());
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            InteropUtils.checkParameterNotNull(decoder, "decoder");
            // Reverses serialize: a decoded index of 2 gives Clearkey.
            return ContentProtectionSystem.values()[decoder.decodeEnum(descriptor)];
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void initialize() {
        }

        private ContentProtectionSerializer() {
        }

        static {
            // The element count of 3 and this order of additions must match the enum constants one
            // to one.
            EnumDescriptor enumDescriptor = new EnumDescriptor("com.bitmovin.player.drm.ContentProtectionSystem", 3);
            enumDescriptor.addElement("widevine", false);
            enumDescriptor.addElement("playready", false);
            enumDescriptor.addElement("clearkey", false);
            descriptor = enumDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
