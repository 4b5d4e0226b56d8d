/*
 * Encodes an AdItem by turning it into one of two surrogate shapes and delegating to that
 * surrogate's serializer. An item with exactly one source becomes a flat surrogate holding the
 * position and that source's tag. Any other source count becomes a surrogate holding the position
 * and a list of AdItemPropertyUrl wrappers, one per tag. Decoding is not supported.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AdItemSerializer implements KSerializer {
    public static final AdItemSerializer INSTANCE = new AdItemSerializer();
    /**
     * Set in the static block to the single-source surrogate's descriptor, and returned by
     * getDescriptor even when serialize writes the multi-source shape.
     */
    public static final hm.c1_2 descriptor;

    private AdItemSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        AdItem value = (AdItem) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The branch depends only on the array length. An item with zero sources goes to the else
        // branch and is written with an empty url list.
        AdSource[] adSourceArr = value.sources;
        // a single source is written as a flat surrogate, several as a list of urls
        if (adSourceArr.length == 1) {
            AdSourceType adSourceType = AdSourceType.Ima;
            SingleSourceAdItemSurrogate surrogate = new SingleSourceAdItemSurrogate(value.position, value.sources[0].tag);
            Objects.requireNonNull(SingleSourceAdItemSurrogate.Companion);
            encoder.encodeSerializableValue(SingleSourceAdItemSurrogate.SingleSourceAdItemSurrogateSerializer.INSTANCE, surrogate);
        } else {
            AdSourceType adSourceType2 = AdSourceType.Ima;
            // The list is presized to the source count, and tags are wrapped in the same order as
            // the sources array.
            ArrayList arrayList = new ArrayList<>(adSourceArr.length);
            int length = adSourceArr.length;
            for (int i = 0; i < length; i++) {
                arrayList.add(new AdItemPropertyUrl(adSourceArr[i].tag));
            }
            MultiSourceAdItemSurrogate surrogate = new MultiSourceAdItemSurrogate(value.position, arrayList);
            Objects.requireNonNull(MultiSourceAdItemSurrogate.Companion);
            encoder.encodeSerializableValue(MultiSourceAdItemSurrogate.MultiSourceAdItemSurrogateSerializer.INSTANCE, surrogate);
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The method never returns normally: it throws the result of this call, which is given the
        // decoder and a fixed message.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserialization of AdItem not implemented");
    }

    static {
        Objects.requireNonNull(SingleSourceAdItemSurrogate.Companion);
        Objects.requireNonNull(SingleSourceAdItemSurrogate.SingleSourceAdItemSurrogateSerializer.INSTANCE);
        // Runs once when the class is initialised, after touching the surrogate's companion and
        // serializer singletons, so the descriptor field is filled before getDescriptor can be
        // called.
        descriptor = SingleSourceAdItemSurrogate.SingleSourceAdItemSurrogateSerializer.descriptor;
    }
}
