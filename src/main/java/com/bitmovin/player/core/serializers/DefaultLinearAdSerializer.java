package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.advertising.DefaultLinearAd;
import java.util.Objects;

public final class DefaultLinearAdSerializer implements em.c_2 {
   public static final DefaultLinearAdSerializer INSTANCE = new DefaultLinearAdSerializer();
   public static final hm.c1_2 descriptor;

   static {
      Objects.requireNonNull(DefaultLinearAdSurrogate.Companion);
      Objects.requireNonNull(DefaultLinearAdSurrogate.Serializer.INSTANCE);
      // The surrogate's descriptor is reused, so the encoded shape is exactly that of
      // DefaultLinearAdSurrogate.
      descriptor = DefaultLinearAdSurrogate.Serializer.descriptor;
   }

   private DefaultLinearAdSerializer() {
   }

   // Serialization goes through the surrogate; deserialization is not supported.
   @Override
   public final void b(gm.d_2 encoder, Object o) {
      DefaultLinearAd value = (DefaultLinearAd)o;
      z.c_2.g(encoder, "encoder");
      z.c_2.g(value, "value");
      // All nine fields are copied into the surrogate. A field that is not passed here is never
      // encoded.
      DefaultLinearAdSurrogate surrogate = new DefaultLinearAdSurrogate(value.width, value.height, value.isLinear, value.id, value.mediaFileUrl, value.clickThroughUrl, value.data, value.duration, value.skippableAfter);
      Objects.requireNonNull(DefaultLinearAdSurrogate.Companion);
      encoder.C(DefaultLinearAdSurrogate.Serializer.INSTANCE, surrogate);
   }

   @Override
   public final Object c(gm.c_2 decoder) {
      throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing DefaultLinearAd not implemented");
   }

   @Override
   public final fm.e_2 a() {
      return descriptor;
   }
}
