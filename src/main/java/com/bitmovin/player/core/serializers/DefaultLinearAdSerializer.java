/*
 * Serializes a core DefaultLinearAd by copying its fields into a surrogate class of the same
 * simple name in the serializers package, then delegating to that surrogate's serializer, whose
 * descriptor it also reports as its own. Deserializing is not available and always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.ads.DefaultLinearAd;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DefaultLinearAdSerializer implements KSerializer {
   public static final DefaultLinearAdSerializer INSTANCE = new DefaultLinearAdSerializer();
   public static final hm.c1_2 descriptor;

   static {
      // Reading the surrogate's companion and serializer instance forces those classes to
      // initialize, and throws NullPointerException if either is null, before the descriptor is
      // read.
      Objects.requireNonNull(com.bitmovin.player.core.serializers.DefaultLinearAd.Companion);
      Objects.requireNonNull(com.bitmovin.player.core.serializers.DefaultLinearAd.Serializer.INSTANCE);
      // The surrogate's descriptor is reused, so the encoded shape is exactly that of
      // the surrogate (serializers.DefaultLinearAd).
      descriptor = com.bitmovin.player.core.serializers.DefaultLinearAd.Serializer.descriptor;
   }

   private DefaultLinearAdSerializer() {
   }

   // Serialization goes through the surrogate; deserialization is not supported.
   @Override
   public final void serialize(Encoder encoder, Object o) {
      DefaultLinearAd value = (DefaultLinearAd)o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      // The nine fields are passed by position, so this argument order must match the order of the
      // surrogate constructor's parameters; the surrogate serializer then writes them.
      com.bitmovin.player.core.serializers.DefaultLinearAd surrogate = new com.bitmovin.player.core.serializers.DefaultLinearAd(value.width, value.height, value.isLinear, value.id, value.mediaFileUrl, value.clickThroughUrl, value.data, value.duration, value.skippableAfter);
      Objects.requireNonNull(com.bitmovin.player.core.serializers.DefaultLinearAd.Companion);
      encoder.encodeSerializableValue(com.bitmovin.player.core.serializers.DefaultLinearAd.Serializer.INSTANCE, surrogate);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Every call ends in a throw, so no DefaultLinearAd can be decoded through this serializer.
      throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing DefaultLinearAd not implemented");
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
