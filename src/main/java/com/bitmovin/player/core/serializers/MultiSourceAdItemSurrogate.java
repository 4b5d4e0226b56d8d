/*
 * Describes an ad item with a source type (client), an offset string and a list of tag entries,
 * and carries a nested serializer that encodes it as a three-element structure. The static
 * serializers array supplies the list serializer for the tag element. childSerializers,
 * deserialize and serialize all read it at index 2, so all three use the same instance. Decoding
 * gathers elements in any order into a bitmask and passes it to a checking constructor, which
 * rejects a structure missing any element. The public constructor always sets client to
 * AdSourceType.Ima.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdSourceType;

import hashing.HashCodes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import strings.StringBuilders;
import text.StringBuilderFactory;

import java.util.List;

@Serializable
public final class MultiSourceAdItemSurrogate {

    /**
     * An enum value, compared by identity in equals.
     */
    @NotNull
    public final AdSourceType client;

    @NotNull
    public final String offset;

    /**
     * This is the only field without a not-null marker, and the public constructor stores the list
     * without a null check.
     */
    public final List<AdItemPropertyUrl> tag;

    /**
     * Indexed like the descriptor's elements. Slots 0 and 1 are null because client and offset use
     * serializers chosen directly in the code. Slot 2 serializes the tag list element by element
     * with AdItemPropertyUrl's serializer.
     */
    @NotNull
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, null, new ArrayListSerializer(AdItemPropertyUrl.AdItemPropertyUrlSerializer.instance)};

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class MultiSourceAdItemSurrogateSerializer implements GeneratedSerializer<MultiSourceAdItemSurrogate> {

        @NotNull
        public static final MultiSourceAdItemSurrogateSerializer INSTANCE = new MultiSourceAdItemSurrogateSerializer();

        @NotNull
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is a fixed string, not derived from the Java package. The order of
            // the addElement calls sets the indices: 0 for client, 1 for offset, 2 for tag.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.MultiSourceAdItemSurrogate", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("client", false);
            pluginGeneratedSerialDescriptor.addElement("offset", false);
            pluginGeneratedSerialDescriptor.addElement("tag", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private MultiSourceAdItemSurrogateSerializer() {
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] elementSerializers = MultiSourceAdItemSurrogate.serializers;
            // Index 2 comes from the shared array rather than being built anew, so deserialize and
            // serialize use this same list serializer instance.
            return new KSerializer[]{AdSourceType.$serializer.INSTANCE, StringSerializer.INSTANCE, elementSerializers[2]};
        }

        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public MultiSourceAdItemSurrogate deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] elementSerializers = MultiSourceAdItemSurrogate.serializers;
            int decodeDone = -1;
            composite.decodeSequentially();
            boolean running = true;
            Object client = null;
            String offset = null;
            Object tag = null;
            // Bits 1, 2 and 4 mark client, offset and tag.
            int seen = 0;
            while (running) {
                int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == decodeDone) {
                    running = false;
                    decodeDone = -1;
                } else if (index == 0) {
                    // AdSourceType's own serializer turns the element into the enum; the previous
                    // value is passed back for a repeated element.
                    client = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, AdSourceType.$serializer.INSTANCE, client);
                    seen |= 1;
                    decodeDone = -1;
                } else if (index == 1) {
                    offset = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                    decodeDone = -1;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // The list goes through the slot-2 serializer from the shared array, which
                    // decodes it as an ArrayList of AdItemPropertyUrl.
                    tag = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, elementSerializers[2], tag);
                    seen |= 4;
                    decodeDone = -1;
                }
            }
            composite.endStructure(pluginGeneratedSerialDescriptor);
            // If an element never appeared, its variable is still null here, but the constructor
            // throws before storing it.
            return new MultiSourceAdItemSurrogate(seen, (AdSourceType) client, offset, (List) tag);
        }

        @Override
        public void serialize(@NotNull Encoder aEncoder, @NotNull MultiSourceAdItemSurrogate aValue) {
            Intrinsics.checkNotNullParameter(aEncoder, "encoder");
            Intrinsics.checkNotNullParameter(aValue, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder composite = aEncoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] elementSerializers = MultiSourceAdItemSurrogate.serializers;
            composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, AdSourceType.$serializer.INSTANCE, aValue.client);
            composite.encodeStringElement(pluginGeneratedSerialDescriptor, 1, aValue.offset);
            composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, elementSerializers[2], aValue.tag);
            composite.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Example: client and tag present with offset absent gives seen = 1 | 4 = 5. Since 5 & 7 = 5,
     * which is not 7, the constructor throws and assigns nothing.
     */
    public MultiSourceAdItemSurrogate(int seen, AdSourceType client, String offset, List tag) {
        if (7 != (seen & 7)) {
            MultiSourceAdItemSurrogateSerializer.INSTANCE.getClass();
            // always throws for the missing elements
            PluginExceptionsKt.throwMissingFieldException(seen, 7, MultiSourceAdItemSurrogateSerializer.descriptor);
            throw null;
        }
        this.client = client;
        this.offset = offset;
        this.tag = tag;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiSourceAdItemSurrogate)) {
            return false;
        }
        MultiSourceAdItemSurrogate multiSourceAdItemSurrogate = (MultiSourceAdItemSurrogate) other;
        // Enum constants are single instances, so != compares client correctly. offset and tag go
        // through Intrinsics.areEqual, which accepts nulls on either side.
        if (this.client != multiSourceAdItemSurrogate.client || !Intrinsics.areEqual(this.offset, multiSourceAdItemSurrogate.offset) || !Intrinsics.areEqual(this.tag, multiSourceAdItemSurrogate.tag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // client's hash times 31 and offset go into HashCodes.combine, and then tag's hash is
        // added.
        return this.tag.hashCode() + HashCodes.combine(this.offset, this.client.hashCode() * 31, 31);
    }

    @NotNull
    public String toString() {
        // The text lists the three fields in declaration order after the class name.
        StringBuilder builder = StringBuilderFactory.newBuilder("MultiSourceAdItemSurrogate(client=");
        builder.append(this.client);
        builder.append(", offset=");
        builder.append(this.offset);
        builder.append(", tag=");
        return StringBuilders.appendClosing(builder, this.tag, ')');
    }

    public MultiSourceAdItemSurrogate(@NotNull String offset, List<AdItemPropertyUrl> tag) {
        // Every value built through this constructor gets client Ima; in this file, only the
        // checking constructor can set a different source type.
        AdSourceType adSourceType = AdSourceType.Ima;
        Intrinsics.checkNotNullParameter(offset, "offset");
        this.client = adSourceType;
        this.offset = offset;
        this.tag = tag;
    }
}
