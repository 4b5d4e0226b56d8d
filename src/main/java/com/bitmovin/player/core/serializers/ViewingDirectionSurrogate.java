/*
 * Holds a viewing direction as three doubles, pitch, roll and yaw, with value equality. Its nested
 * Serializer writes and reads them as three required double elements at indexes 0 to 2. Decoding
 * collects the values and a bit mask of the ones seen, then hands both to the mask-checking
 * constructor, which builds an object only when all three bits are set. The plain three-argument
 * constructor checks nothing.
 */
package com.bitmovin.player.core.serializers;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;

@em.l_2
public final class ViewingDirectionSurrogate {
   public static final ViewingDirectionSurrogate.Companion Companion = new ViewingDirectionSurrogate.Companion((DefaultConstructorMarker)null);
   public final double pitch;
   public final double roll;
   public final double yaw;

   public ViewingDirectionSurrogate(double pitch, double roll, double yaw) {
      this.pitch = pitch;
      this.roll = roll;
      this.yaw = yaw;
   }

   // Used by the deserializer; each bit of seenMask marks one decoded element, all three are required.
   public ViewingDirectionSurrogate(int seenMask, double pitch, double roll, double yaw) {
      // 7 is binary 111, one bit per element. With seenMask 5 (pitch and yaw, but no roll), 5 & 7
      // = 5, so this branch is taken and no object is built.
      if (7 != (seenMask & 7)) {
         Objects.requireNonNull(ViewingDirectionSurrogate.Serializer.INSTANCE);
         ad.k0_2.c(seenMask, 7, ViewingDirectionSurrogate.Serializer.descriptor);
         throw null;
      }
      this.pitch = pitch;
      this.roll = roll;
      this.yaw = yaw;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ViewingDirectionSurrogate)) {
         return false;
      } else {
         ViewingDirectionSurrogate that = (ViewingDirectionSurrogate)other;
         // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
         // which keeps equals consistent with the bit-based hashCode.
         if (Double.compare(this.pitch, that.pitch) != 0) {
            return false;
         } else if (Double.compare(this.roll, that.roll) != 0) {
            return false;
         } else {
            return Double.compare(this.yaw, that.yaw) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      long pitchBits = Double.doubleToLongBits(this.pitch);
      long rollBits = Double.doubleToLongBits(this.roll);
      long yawBits = Double.doubleToLongBits(this.yaw);
      // Each double's 64 bits are folded into an int by XORing the high and low halves, as
      // Double.hashCode does, then combined as (pitch * 31 + roll) * 31 + yaw.
      return ((int)(pitchBits ^ pitchBits >>> 32) * 31 + (int)(rollBits ^ rollBits >>> 32)) * 31
              + (int)(yawBits ^ yawBits >>> 32);
   }

   @Override
   public final String toString() {
      // Gives text such as ViewingDirectionSurrogate(pitch=1.0, roll=0.0, yaw=-2.5).
      StringBuilder builder = new StringBuilder();
      builder.append("ViewingDirectionSurrogate(pitch=");
      builder.append(this.pitch);
      builder.append(", roll=");
      builder.append(this.roll);
      builder.append(", yaw=");
      builder.append(this.yaw);
      builder.append(')');
      return builder.toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Serializer implements hm.b0_2 {
      public static final ViewingDirectionSurrogate.Serializer INSTANCE = new ViewingDirectionSurrogate.Serializer();
      public static final hm.c1_2 descriptor;

      static {
         // Unlike the other descriptors in these serializers, this one gets INSTANCE as its second
         // argument, and its serial name lies in a json.serializers package, not in this class's
         // own package.
         hm.c1_2 builder = new hm.c1_2("com.bitmovin.player.json.serializers.ViewingDirectionSurrogate", INSTANCE, 3);
         builder.j("pitch", false);
         builder.j("roll", false);
         builder.j("yaw", false);
         descriptor = builder;
      }

      private Serializer() {
      }

      @Override
      public final void serialize(Encoder encoder, Object o) {
         ViewingDirectionSurrogate value = (ViewingDirectionSurrogate)o;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         hm.c1_2 desc = ViewingDirectionSurrogate.Serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         // All three elements are written in index order and never skipped, because decoding
         // requires each of them.
         output.encodeDoubleElement(desc, 0, value.pitch);
         output.encodeDoubleElement(desc, 1, value.roll);
         output.encodeDoubleElement(desc, 2, value.yaw);
         output.endStructure(desc);
      }

      @Override
      public final Object deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         hm.c1_2 desc = ViewingDirectionSurrogate.Serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         input.decodeSequentially();
         boolean reading = true;
         int seenMask = 0;
         // The zero starting values are only placeholders; the constructor rejects the result if
         // any element stayed unread.
         double yaw = 0.0D;
         double roll = 0.0D;
         double pitch = 0.0D;

         while(reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        throw new UnknownFieldException(index);
                     }

                     yaw = input.decodeDoubleElement(desc, 2);
                     seenMask |= 4;
                  } else {
                     roll = input.decodeDoubleElement(desc, 1);
                     seenMask |= 2;
                  }
               } else {
                  pitch = input.decodeDoubleElement(desc, 0);
                  seenMask |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.endStructure(desc);
         // The mask is checked in the constructor, after endStructure, so a missing element is
         // caught only once the whole structure has been read.
         return new ViewingDirectionSurrogate(seenMask, pitch, roll, yaw);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void d() {
      }

      @Override
      public final KSerializer<?>[] e() {
         // One shared DoubleSerializer is listed three times, matching the number and index order
         // of pitch, roll and yaw.
         DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
         return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer};
      }
   }
}
