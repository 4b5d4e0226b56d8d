/*
 * Maps OfflineContent to a V2OfflineContentSurrogate and back, and reuses the surrogate's
 * descriptor, so the encoded form is exactly the surrogate's. Encoding copies the source config,
 * content ID and root folder into a new surrogate. Decoding reads a surrogate and rebuilds the
 * content from those same three values through OfflineContent.Companion.create.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.offline.OfflineContent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;

public final class OfflineContentSerializer implements KSerializer<OfflineContent> {

    @NotNull
    public static final OfflineContentSerializer INSTANCE = new OfflineContentSerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Reading the Companion field initializes V2OfflineContentSurrogate before its
        // serializer's static descriptor is read below.
        V2OfflineContentSurrogate.Companion.getClass();
        V2OfflineContentSurrogate.Serializer.INSTANCE.getClass();
        descriptor = V2OfflineContentSurrogate.Serializer.descriptor;
    }

    private OfflineContentSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public OfflineContent deserialize(@NotNull Decoder aDecoder) {
        Intrinsics.checkNotNullParameter(aDecoder, "decoder");
        V2OfflineContentSurrogate.Companion.getClass();
        V2OfflineContentSurrogate surrogate = (V2OfflineContentSurrogate) aDecoder.decodeSerializableValue(V2OfflineContentSurrogate.Serializer.INSTANCE);
        // Only the root folder, content ID and source config are restored; the fourth argument is
        // passed as null.
        return OfflineContent.Companion.create(surrogate.rootFolder, surrogate.contentID, surrogate.sourceConfig, null);
    }

    @Override
    public void serialize(@NotNull Encoder aEncoder, @NotNull OfflineContent aValue) {
        Intrinsics.checkNotNullParameter(aEncoder, "encoder");
        Intrinsics.checkNotNullParameter(aValue, "value");
        // The surrogate constructor takes source config, content ID, root folder, which is the
        // reverse of the order create uses above.
        V2OfflineContentSurrogate surrogate = new V2OfflineContentSurrogate(aValue.getSourceConfig(), aValue.getContentID(), aValue.getRootFolder());
        V2OfflineContentSurrogate.Companion.getClass();
        aEncoder.encodeSerializableValue(V2OfflineContentSurrogate.Serializer.INSTANCE, surrogate);
    }
}
