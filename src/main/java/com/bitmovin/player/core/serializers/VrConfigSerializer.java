/*
 * Converts a VrConfig to and from a structure of six optional elements, and the code applies the
 * same default for each on both sides. The defaults are contentType None, stereo false,
 * startPosition 0.0, viewingDirectionChangeEventInterval 0.25, viewingDirectionChangeThreshold 5.0
 * and a new VrViewingWindowConfig. deserialize records each element it reads in a bit mask and
 * fills in defaults for the rest before building the VrConfig. serialize skips any element equal
 * to its default unless the encoder asks for defaults. The two sets of defaults must be changed
 * together, or a value left out on writing would read back as something else.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrContentType;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;

import em.ContextualSerializer;
import em.KSerializer;
import fm.SerialDescriptor;
import gm.CompositeDecoder;
import gm.CompositeEncoder;
import gm.Decoder;
import gm.Encoder;
import hm.GeneratedSerializer;
import hm.PluginGeneratedSerialDescriptor;
import jl.Reflection;

import java.util.Objects;

import kotlinx.serialization.UnknownFieldException;

public final class VrConfigSerializer implements KSerializer {
    public static final VrConfigSerializer INSTANCE = new VrConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Six elements, all flagged true and so all optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.vr.VrConfig", (GeneratedSerializer) null, 6);
        pluginGeneratedSerialDescriptor.addElement("contentType", true);
        pluginGeneratedSerialDescriptor.addElement("stereo", true);
        pluginGeneratedSerialDescriptor.addElement("startPosition", true);
        pluginGeneratedSerialDescriptor.addElement("viewingDirectionChangeEventInterval", true);
        pluginGeneratedSerialDescriptor.addElement("viewingDirectionChangeThreshold", true);
        pluginGeneratedSerialDescriptor.addElement("viewingWindow", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private VrConfigSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = VrConfigSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        VrContentType decodedContentType = null;
        VrViewingWindowConfig decodedViewingWindow = null;
        boolean readNext = true;
        // Bits 1, 2, 4, 8, 16 and 32 mark contentType, stereo, startPosition, the change interval,
        // the change threshold and viewingWindow.
        int seen = 0;
        boolean decodedStereo = false;
        double decodedStartPosition = 0.0d;
        double decodedChangeEventInterval = 0.0d;
        double decodedChangeThreshold = 0.0d;
        while (readNext) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    readNext = false;
                    break;
                case 0:
                    // The enum's own serializer is used, and the nullable decode can yield null. A
                    // null read here reaches VrConfig as it is, because the default applies only
                    // when the element is absent.
                    decodedContentType = (VrContentType) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, VrContentType.$serializer.INSTANCE, decodedContentType);
                    seen |= 1;
                    break;
                case 1:
                    decodedStereo = compositeDecoder.decodeBooleanElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    decodedStartPosition = compositeDecoder.decodeDoubleElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    decodedChangeEventInterval = compositeDecoder.decodeDoubleElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    decodedChangeThreshold = compositeDecoder.decodeDoubleElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    // The viewing window is decoded through a contextual serializer with no
                    // fallback, so the serializers module must provide one.
                    decodedViewingWindow = (VrViewingWindowConfig) compositeDecoder.decodeSerializableElement(descriptor, 5, new ContextualSerializer(Reflection.getOrCreateKotlinClass(VrViewingWindowConfig.class), null, new KSerializer[0]), decodedViewingWindow);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        if ((seen & 0) != 0) {
            ad.k0_2.c(seen, 0, descriptor);
            throw null;
        }
        // Elements that were not present fall back to their defaults
        VrContentType contentType = (seen & 1) == 0 ? VrContentType.None : decodedContentType;
        boolean stereo = (seen & 2) == 0 ? false : decodedStereo;
        double startPosition = (seen & 4) == 0 ? 0.0d : decodedStartPosition;
        // For example, input holding only stereo true gives seen = 2. The interval becomes 0.25,
        // the threshold 5.0, the start position 0.0 and the content type None, with a fresh
        // viewing window.
        double changeEventInterval = (seen & 8) == 0 ? 0.25d : decodedChangeEventInterval;
        double changeThreshold = (seen & 16) == 0 ? 5.0d : decodedChangeThreshold;
        // Each decode without a viewingWindow builds its own new VrViewingWindowConfig.
        VrViewingWindowConfig viewingWindow = (seen & 32) == 0 ? new VrViewingWindowConfig() : decodedViewingWindow;
        // The arguments follow the element order 0 to 5.
        return new VrConfig(contentType, stereo, startPosition, changeEventInterval, changeThreshold, viewingWindow);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        VrConfig vrConfig = (VrConfig) obj;
        PluginGeneratedSerialDescriptor descriptor = VrConfigSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Values equal to their defaults are only written when the encoder asks for defaults
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || vrConfig.contentType != VrContentType.None) {
            // None is reached here only when defaults are requested, and the nullable encode also
            // allows a null contentType to be written.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, VrContentType.$serializer.INSTANCE, vrConfig.contentType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || vrConfig.stereo) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, vrConfig.stereo);
        }
        // Double.compare treats -0.0 as different from 0.0, so a start position of -0.0 is written
        // even when defaults are off, and a NaN interval or threshold is written too.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || Double.compare(vrConfig.startPosition, 0.0d) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 2, vrConfig.startPosition);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || Double.compare(vrConfig.viewingDirectionChangeEventInterval, 0.25d) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 3, vrConfig.viewingDirectionChangeEventInterval);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || Double.compare(vrConfig.viewingDirectionChangeThreshold, 5.0d) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 4, vrConfig.viewingDirectionChangeThreshold);
        }
        boolean encodeViewingWindow = false;
        // The window is compared with a newly built default through Objects.equals, so whether it
        // is skipped depends on VrViewingWindowConfig.equals.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || !Objects.equals(vrConfig.viewingWindow, new VrViewingWindowConfig())) {
            encodeViewingWindow = true;
        }
        if (encodeViewingWindow) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, new ContextualSerializer(Reflection.getOrCreateKotlinClass(VrViewingWindowConfig.class), null, new KSerializer[0]), vrConfig.viewingWindow);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
