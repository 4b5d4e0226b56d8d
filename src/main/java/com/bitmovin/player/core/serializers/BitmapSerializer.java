/*
 * Writes an Android Bitmap as a single string. The image is compressed to PNG bytes in memory,
 * then Base64-encoded and prefixed to form a data URI. The descriptor declares a primitive string
 * named "bitmap", which matches what serialize emits. Decoding is not supported, and deserialize
 * ends in a throw.
 */
package com.bitmovin.player.core.serializers;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class BitmapSerializer implements KSerializer {

    public final static BitmapSerializer INSTANCE = new BitmapSerializer();
    /**
     * The STRING kind makes formats treat the value as a plain string rather than as a structure.
     */
    public final static PrimitiveSerialDescriptor descriptor = (PrimitiveSerialDescriptor) SerialDescriptorsKt.PrimitiveSerialDescriptor("bitmap", PrimitiveKind.STRING.INSTANCE);

    private BitmapSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return BitmapSerializer.descriptor;
    }
    @Override
    public final void serialize(Encoder encoder, final Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bitmap, "value");

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole bitmap is compressed into the in-memory stream, so the complete PNG is held in
        // memory before it is Base64-encoded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        final byte[] byteArray = byteArrayOutputStream.toByteArray();

        // encoded as a PNG data URI
        encoder.encodeString("data:image/png;base64," + Base64.encodeToString(byteArray, 0));

    }
    @Override
    public final Object deserialize(final Decoder decoder) {

        // Every call ends in a throw, so a Bitmap cannot be read back through this serializer.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing Bitmap not implemented");
    }
}
