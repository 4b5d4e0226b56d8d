/*
 * Holds a thumbnail cue, which has a start and end time, an image Uri, a text and an optional crop
 * rectangle, and serializes it under a surrogate serial name with the elements start, end, url,
 * text, x, y, w and h. The first four are required and the four crop elements are optional, with
 * -1 as the absent value on both sides. The mask constructor fills in -1 for any crop element that
 * was not read, and serialize leaves out any crop value equal to -1. The Uri goes through a
 * contextual serializer held in childSerializers slot 2, so the format's serializers module must
 * provide one for android.net.Uri.
 */
package com.bitmovin.player.core.serializers;

import android.net.Uri;

import em.ContextualSerializer;
import em.KSerializer;
import em.Serializable;
import gm.CompositeDecoder;
import gm.CompositeEncoder;
import gm.Decoder;
import gm.Encoder;
import hm.DoubleSerializer;
import hm.GeneratedSerializer;
import hm.IntSerializer;
import hm.PluginGeneratedSerialDescriptor;
import hm.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import jl.Reflection;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class ThumbnailCue {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Only slot 2, the Uri, needs a stored serializer, and the other elements use built-in ones.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, new ContextualSerializer(Reflection.getOrCreateKotlinClass(Uri.class), null, new KSerializer[0]), null, null, null, null, null};
    /**
     * The crop fields hold -1 when unset. Unlike the other fields, they are not final.
     */
    public int cropHeight;
    public int cropWidth;
    public int cropX;
    public int cropY;
    public final double end;
    public final String text;
    public final Uri uri;
    public final double start;

    /**
     * Its static block builds INSTANCE first because the descriptor takes it as its serializer
     * argument.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        @Override
        public void d() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ThumbnailSurrogate", serializer, 8);
            pluginGeneratedSerialDescriptor.addElement("start", false);
            pluginGeneratedSerialDescriptor.addElement("end", false);
            // The uri field is written under the name "url". x, y, w and h stand for cropX, cropY,
            // cropWidth and cropHeight, and their true flags make them optional.
            pluginGeneratedSerialDescriptor.addElement("url", false);
            pluginGeneratedSerialDescriptor.addElement("text", false);
            pluginGeneratedSerialDescriptor.addElement("x", true);
            pluginGeneratedSerialDescriptor.addElement("y", true);
            pluginGeneratedSerialDescriptor.addElement("w", true);
            pluginGeneratedSerialDescriptor.addElement("h", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = ThumbnailCue.childSerializers;
            // None of these are passed through a nullability wrapper, so uri and text are treated
            // as non-null elements.
            return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, serializers[2], StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = ThumbnailCue.childSerializers;
            compositeDecoder.decodeSequentially();
            Uri uri = null;
            double start = 0.0d;
            double end = 0.0d;
            String text = null;
            boolean readNext = true;
            // Bits 1, 2, 4 and 8 mark start, end, url and text, and bits 16, 32, 64 and 128 mark
            // the four crop values.
            int seen = 0;
            int cropX = 0;
            int cropY = 0;
            int cropWidth = 0;
            int cropHeight = 0;
            while (readNext) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        readNext = false;
                        break;
                    case 0:
                        start = compositeDecoder.decodeDoubleElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        end = compositeDecoder.decodeDoubleElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // This uses the non-nullable decode, unlike the nullable string decodes in
                        // DefaultLinearAd.
                        uri = (Uri) compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2], uri);
                        seen |= 4;
                        break;
                    case 3:
                        text = compositeDecoder.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        cropX = compositeDecoder.decodeIntElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        cropY = compositeDecoder.decodeIntElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        cropWidth = compositeDecoder.decodeIntElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        cropHeight = compositeDecoder.decodeIntElement(descriptor, 7);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The crop locals start at 0, but the constructor replaces any unread crop value with
            // -1. A 0 survives only when it was actually read.
            return new ThumbnailCue(seen, start, end, uri, text, cropX, cropY, cropWidth, cropHeight);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // The four required elements are always written. Because reading turns absent crop
            // elements back into -1, a cue whose crops are all -1 round-trips unchanged, and a
            // crop of 0 is written and read back as 0.
            ThumbnailCue thumbnailCue = (ThumbnailCue) obj;
            PluginGeneratedSerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeDoubleElement(descriptor, 0, thumbnailCue.start);
            compositeEncoder.encodeDoubleElement(descriptor, 1, thumbnailCue.end);
            compositeEncoder.encodeSerializableElement(descriptor, 2, ThumbnailCue.childSerializers[2], thumbnailCue.uri);
            compositeEncoder.encodeStringElement(descriptor, 3, thumbnailCue.text);
            // Crop values of -1 mean "not set" and are left out
            if (thumbnailCue.cropX != -1) {
                compositeEncoder.encodeIntElement(descriptor, 4, thumbnailCue.cropX);
            }
            if (thumbnailCue.cropY != -1) {
                compositeEncoder.encodeIntElement(descriptor, 5, thumbnailCue.cropY);
            }
            if (thumbnailCue.cropWidth != -1) {
                compositeEncoder.encodeIntElement(descriptor, 6, thumbnailCue.cropWidth);
            }
            if (thumbnailCue.cropHeight != -1) {
                compositeEncoder.encodeIntElement(descriptor, 7, thumbnailCue.cropHeight);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public PluginGeneratedSerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * This constructor is used by deserialize, and 15 = 1|2|4|8 covers start, end, url and text.
     * For example, with the required four plus x and w, seen = 15|16|64 = 95. cropX and cropWidth
     * take the values read, and cropY and cropHeight become -1.
     */
    public ThumbnailCue(int seen, double start, double end, Uri uri, String text, int cropX, int cropY, int cropWidth, int cropHeight) {
        // The first four elements are required
        if (15 != (seen & 15)) {
            ad.k0_2.c(seen, 15, Serializer.descriptor);
            throw null;
        }
        this.start = start;
        this.end = end;
        this.uri = uri;
        this.text = text;
        if ((seen & 16) == 0) {
            this.cropX = -1;
        } else {
            this.cropX = cropX;
        }
        if ((seen & 32) == 0) {
            this.cropY = -1;
        } else {
            this.cropY = cropY;
        }
        if ((seen & 64) == 0) {
            this.cropWidth = -1;
        } else {
            this.cropWidth = cropWidth;
        }
        if ((seen & 128) == 0) {
            this.cropHeight = -1;
        } else {
            this.cropHeight = cropHeight;
        }
    }

    /**
     * This is the direct constructor, and its parameter order differs from the field order. Any
     * negative crop value becomes -1: cropX -5 gives -1, 0 stays 0 and 120 stays 120. An object
     * built here therefore writes no negative crop value unless its public crop fields are changed
     * later.
     */
    public ThumbnailCue(double start, double end, int cropX, int cropY, int cropWidth, int cropHeight, Uri uri, String text) {
        this.start = start;
        this.end = end;
        this.uri = uri;
        this.text = text;
        this.cropX = -1;
        this.cropY = -1;
        this.cropWidth = -1;
        this.cropHeight = -1;
        this.cropX = cropX < 0 ? -1 : cropX;
        this.cropY = cropY < 0 ? -1 : cropY;
        this.cropWidth = cropWidth < 0 ? -1 : cropWidth;
        this.cropHeight = cropHeight < 0 ? -1 : cropHeight;
    }
}
