/*
 * Converts an AdSurvey to and from a two-element structure of nullable strings, with uri at index
 * 0 and type at index 1, using one shared static descriptor. Decoding reads elements in whatever
 * order the decoder reports them and records each one in a bitmask. It builds the AdSurvey only
 * after both elements have appeared. Encoding writes both elements every time, whether their
 * values are null or not.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.AdSurvey;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;

public final class AdSurveySerializer implements KSerializer<AdSurvey> {

    @NotNull
    public static final AdSurveySerializer INSTANCE = new AdSurveySerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Both elements are marked non-optional, so input must carry uri and type even when a
        // value is null. The element order here fixes the indices the code below relies on: 0 for
        // uri and 1 for type.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.advertising.vast.AdSurvey", null, 2, "uri", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private AdSurveySerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public AdSurvey deserialize(@NotNull Decoder aDecoder) {
        Intrinsics.checkNotNullParameter(aDecoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = aDecoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        boolean running = true;
        String uri = null;
        String type = null;
        // Bit 1 marks uri and bit 2 marks type. A repeated element sets the same bit again, and
        // its previous value is passed back in as the old value.
        int seen = 0;
        while (running) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no elements remain.
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                uri = (String) composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, uri);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index beyond the two declared elements stops decoding instead of being
                    // skipped.
                    throw new UnknownFieldException(index);
                }
                type = (String) composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, type);
                seen |= 2;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input with only uri gives seen = 1, and 1 & 3 = 1, not 3. No AdSurvey is built,
        // and control falls through to the missing-field exception.
        if (3 == (seen & 3)) {
            return new AdSurvey(uri, type);
        }
        // always throws for the missing elements
        PluginExceptionsKt.throwMissingFieldException(seen, 3, pluginGeneratedSerialDescriptor);
        // Gives Java's flow analysis a terminating statement, because the call above is not
        // declared to throw.
        throw null;
    }

    @Override
    public void serialize(@NotNull Encoder aEncoder, @NotNull AdSurvey aValue) {
        Intrinsics.checkNotNullParameter(aEncoder, "encoder");
        Intrinsics.checkNotNullParameter(aValue, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = aEncoder.beginStructure(pluginGeneratedSerialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Nullable element encoding lets a null uri or type be written as an explicit null instead
        // of failing.
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, stringSerializer, aValue.getUri());
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, aValue.getType());
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }
}
