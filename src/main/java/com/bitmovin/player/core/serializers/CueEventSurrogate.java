package com.bitmovin.player.core.serializers;

import android.graphics.Bitmap;

import com.bitmovin.player.media.subtitle.vtt.VttProperties;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import strings.StringBuilderFactory;

@Serializable
public final class CueEventSurrogate {
    public static final Companion Companion = new Companion(null);
    // Element serializers by index; null where a built-in serializer is used instead
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null, null, null,
            new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(Bitmap.class), null, new KSerializer[0]),
            new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(VttProperties.class),
                    VttProperties.$serializer.INSTANCE, new KSerializer[0])};
    public final double start;
    public final double end;
    public final String text;
    public final String html;
    /**
     * Nullable. It is encoded only when non-null, through a contextual serializer that has no
     * fallback.
     */
    public final Bitmap image;
    /**
     * Required element. It is written with encodeSerializableElement, not the nullable variant.
     */
    public final VttProperties vtt;

    /**
     * This constructor stores what it is given without checks; only the decoding constructor below
     * enforces the required elements.
     */
    public CueEventSurrogate(double start, double end, String text, String html, Bitmap image, VttProperties vtt) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.html = html;
        this.image = image;
        this.vtt = vtt;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("CueEventSurrogate(start=").append(this.start).append(", end=")
                .append(this.end).append(", text=").append(this.text).append(", html=").append(this.html)
                .append(", image=").append(this.image).append(", vtt=").append(this.vtt).append(')').toString();
    }

    // seenFields is the bitmask of the elements present in the decoded input
    public CueEventSurrogate(int seenFields, double start, double end, String text, String html, Bitmap image,
            VttProperties vtt) {
        // 35 is 0x23, bits 0, 1 and 5, for start, end and vtt. Decoding only start and text gives
        // seenFields 5, and 5 & 0x23 = 1, so this throws naming end and vtt as missing.
        if (35 != (seenFields & 0x23)) {
            Objects.requireNonNull(CueEventSurrogateSerializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seenFields, 35, CueEventSurrogateSerializer.descriptor);
            throw null;
        }
        this.start = start;
        this.end = end;
        // An optional element not seen in the input becomes null, whatever value the caller passed
        // for it.
        if ((seenFields & 4) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        if ((seenFields & 8) == 0) {
            this.html = null;
        } else {
            this.html = html;
        }
        if ((seenFields & 0x10) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
        // vtt needs no bit test, because the mask check above already proved that bit 5 is set.
        this.vtt = vtt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CueEventSurrogate)) {
            return false;
        }
        CueEventSurrogate cueEventSurrogate = (CueEventSurrogate) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the doubleToLongBits hashing below, so equal objects hash alike.
        if (Double.compare(this.start, cueEventSurrogate.start) != 0) {
            return false;
        }
        if (Double.compare(this.end, cueEventSurrogate.end) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, cueEventSurrogate.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.html, cueEventSurrogate.html)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, cueEventSurrogate.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vtt, cueEventSurrogate.vtt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each double hashes as its bits folded to 32 bits (bits ^ bits >>> 32). Fields are
        // combined in declaration order as hash * 31 + next, with a null text, html or image
        // counting as 0.
        long doubleToLongBits = Double.doubleToLongBits(this.start);
        long doubleToLongBits1 = Double.doubleToLongBits(this.end);
        String text = this.text;
        int textHash = (((int) (doubleToLongBits ^ doubleToLongBits >>> 32) * 31
                + (int) (doubleToLongBits1 ^ doubleToLongBits1 >>> 32)) * 31 + (text == null ? 0 : text.hashCode()))
                * 31;
        String html = this.html;
        int htmlHash = (textHash + (html == null ? 0 : html.hashCode())) * 31;
        Bitmap image = this.image;
        int imageHash = (htmlHash + (image != null ? image.hashCode() : 0)) * 31;
        // vtt is hashed directly, without a null check; it is the one reference element the
        // decoder requires.
        return this.vtt.hashCode() + imageHash;
    }

    public static final class CueEventSurrogateSerializer implements GeneratedSerializer {
        public static final CueEventSurrogateSerializer INSTANCE = new CueEventSurrogateSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is declared before this block, so the descriptor receives the already built
            // serializer, from which the library later fetches childSerializers to describe each
            // element.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.json.serializers.CueEventSurrogate", INSTANCE, 6);
            // The addElement order fixes indices 0 to 5. The true flag marks text, html and image
            // as optional, matching the bits the decoding constructor does not require.
            serialDescriptor.addElement("start", false);
            serialDescriptor.addElement("end", false);
            serialDescriptor.addElement("text", true);
            serialDescriptor.addElement("html", true);
            serialDescriptor.addElement("image", true);
            serialDescriptor.addElement("vtt", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            CueEventSurrogate cueEventSurrogate = (CueEventSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(cueEventSurrogate, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = CueEventSurrogate.$childSerializers;
            output.encodeDoubleElement(serialDescriptor, 0, cueEventSurrogate.start);
            output.encodeDoubleElement(serialDescriptor, 1, cueEventSurrogate.end);
            String text = cueEventSurrogate.text;
            // A null optional field is left out entirely rather than written as null. Decoding
            // this output then sees no index 2, 3 or 4, and the constructor restores null.
            if (text != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, text);
            }
            String html = cueEventSurrogate.html;
            if (html != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, html);
            }
            Bitmap image = cueEventSurrogate.image;
            if (image != null) {
                // childSerializers[4] is contextual with no fallback, so a non-null image needs a
                // Bitmap serializer registered in the encoder's serializers module.
                output.encodeNullableSerializableElement(serialDescriptor, 4, childSerializers[4], image);
            }
            // vtt goes through the contextual VttProperties serializer, which falls back to the
            // generated VttProperties serializer when the module registers none.
            output.encodeSerializableElement(serialDescriptor, 5, childSerializers[5], cueEventSurrogate.vtt);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = CueEventSurrogate.$childSerializers;
            input.decodeSequentially();
            String text = null;
            double start = 0.0;
            double end = 0.0;
            Object image = null;
            Object vtt = null;
            String html = null;
            int seenFields = 0;
            int reading = 1;
            while (reading != 0) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 marks the end of the structure and stops the loop.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        start = input.decodeDoubleElement(serialDescriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        end = input.decodeDoubleElement(serialDescriptor, 1);
                        seenFields |= 2;
                        continue;
                    case 2:
                        text = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE,
                                text);
                        seenFields |= 4;
                        continue;
                    case 3:
                        html = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE,
                                html);
                        seenFields |= 8;
                        continue;
                    case 4:
                        image = input.decodeNullableSerializableElement(serialDescriptor, 4, childSerializers[4],
                                image);
                        seenFields |= 0x10;
                        continue;
                    case 5:
                        vtt = input.decodeSerializableElement(serialDescriptor, 5, childSerializers[5], vtt);
                        seenFields |= 0x20;
                        continue;
                    default:
                        // Any index outside 0 to 5 is rejected with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Required fields are checked inside this constructor, after endStructure, so a
            // missing element is reported only once the whole structure has been read.
            return new CueEventSurrogate(seenFields, start, end, text, html, (Bitmap) image, (VttProperties) vtt);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns element serializers by index, with optional elements wrapped as nullable.
            // The library uses these to describe each element, so they must stay in step with
            // serialize and deserialize.
            KSerializer<Object>[] childSerializers = CueEventSurrogate.$childSerializers;
            KSerializer[] serializers = new KSerializer[6];
            serializers[1] = serializers[0] = DoubleSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(childSerializers[4]);
            serializers[5] = childSerializers[5];
            return serializers;
        }

        private CueEventSurrogateSerializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() { return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this); }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
