/*
 * Holds the eight layout values of one WebVTT cue as an immutable value with field-by-field
 * equality, and carries a hand-written kotlinx.serialization serializer that encodes them as one
 * structure. The descriptor, the childSerializers array and the serialize calls share one element
 * order, vertical through positionAlign at indices 0 to 7, so a new field has to take the same
 * index in all three.
 */
package com.bitmovin.player.media.subtitle.vtt;

import com.bitmovin.player.core.serializers.VttLineSerializer;
import com.bitmovin.player.core.serializers.VttPositionSerializer;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The WebVTT layout of a cue as the web UI gets it with a cue event (CueConverter builds it from a
 * Cue): writing direction, line and its alignment, whether the line is a line number, size in
 * percent, text alignment, position and its alignment.
 */
public final class VttProperties {
    /**
     * Every field is public and final, and the constructor stores its arguments as given with no
     * null checks.
     */
    public final VttVertical vertical;
    public final VttLine line;
    public final VttLineAlign lineAlign;
    public final boolean snapToLines;
    public final float size;
    public final VttAlign align;
    public final VttPosition position;
    public final VttPositionAlign positionAlign;

    public VttProperties(VttVertical vertical, VttLine line, VttLineAlign lineAlign, boolean snapToLines, float size,
            VttAlign align, VttPosition position, VttPositionAlign positionAlign) {
        this.vertical = vertical;
        this.line = line;
        this.lineAlign = lineAlign;
        this.snapToLines = snapToLines;
        this.size = size;
        this.align = align;
        this.position = position;
        this.positionAlign = positionAlign;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VttProperties)) return false;
        VttProperties p = (VttProperties) o;
        // Enum fields compare by identity, line and position through Objects.equals so a null on
        // both sides counts as equal, and size through Float.compare, which unlike == treats two
        // NaN sizes as equal.
        return vertical == p.vertical && Objects.equals(line, p.line) && lineAlign == p.lineAlign
                && snapToLines == p.snapToLines && Float.compare(size, p.size) == 0 && align == p.align
                && Objects.equals(position, p.position) && positionAlign == p.positionAlign;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes snapToLines and size; a boxed Float hashes by its bits, which agrees
        // with the Float.compare test in equals.
        return Objects.hash(vertical, line, lineAlign, snapToLines, size, align, position, positionAlign);
    }

    @Override
    public String toString() {
        return "VttProperties(vertical=" + vertical + ", line=" + line + ", lineAlign=" + lineAlign + ", snapToLines="
                + snapToLines + ", size=" + size + ", align=" + align + ", position=" + position + ", positionAlign="
                + positionAlign + ")";
    }

    /** Writes every element (line and position through their write-only serializers, so no reading back). */
    public static final class $serializer implements GeneratedSerializer<VttProperties> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Elements get indices in the order they are added, 0 for vertical up to 7 for
            // positionAlign, and the false flag marks each one as required rather than optional.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.media.subtitle.vtt.VttProperties", INSTANCE, 8);
            d.addElement("vertical", false);
            d.addElement("line", false);
            d.addElement("lineAlign", false);
            d.addElement("snapToLines", false);
            d.addElement("size", false);
            d.addElement("align", false);
            d.addElement("position", false);
            d.addElement("positionAlign", false);
            descriptor = d;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions follow the descriptor indices and serialize picks children[i] for
            // element i, while slots 3 and 4 are only listed, since the boolean and the float go
            // out through the primitive encode calls. Each call builds a new array and new enum
            // serializers.
            return new KSerializer[] {
                new EnumSerializer<>("com.bitmovin.player.media.subtitle.vtt.VttVertical", VttVertical.values()),
                VttLineSerializer.INSTANCE,
                new EnumSerializer<>("com.bitmovin.player.media.subtitle.vtt.VttLineAlign", VttLineAlign.values()),
                BooleanSerializer.INSTANCE,
                FloatSerializer.INSTANCE,
                new EnumSerializer<>("com.bitmovin.player.media.subtitle.vtt.VttAlign", VttAlign.values()),
                VttPositionSerializer.INSTANCE,
                new EnumSerializer<>("com.bitmovin.player.media.subtitle.vtt.VttPositionAlign", VttPositionAlign.values())
            };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // VttProperties takes no type parameters, so the default gives none.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void serialize(Encoder encoder, VttProperties value) {
            KSerializer[] children = childSerializers();
            // Every element is written between beginStructure and endStructure under the
            // descriptor index that names it; size, for example, goes out as index 4, "size", as a
            // plain float.
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeSerializableElement(descriptor, 0, children[0], value.vertical);
            out.encodeSerializableElement(descriptor, 1, children[1], value.line);
            out.encodeSerializableElement(descriptor, 2, children[2], value.lineAlign);
            out.encodeBooleanElement(descriptor, 3, value.snapToLines);
            out.encodeFloatElement(descriptor, 4, value.size);
            out.encodeSerializableElement(descriptor, 5, children[5], value.align);
            out.encodeSerializableElement(descriptor, 6, children[6], value.position);
            out.encodeSerializableElement(descriptor, 7, children[7], value.positionAlign);
            out.endStructure(descriptor);
        }

        @Override
        public VttProperties deserialize(Decoder decoder) {
            throw new SerializationException("Deserializing VttProperties not implemented");
        }
    }
}
