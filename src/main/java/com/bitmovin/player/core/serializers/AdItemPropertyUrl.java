/*
 * Holds one required URL string and carries its own serializer, which writes and reads it as a
 * one-element structure whose only element is "url". Decoding walks the element indices the
 * decoder reports and records the ones it reads in a bit mask. It then passes that mask to the
 * two-argument constructor, which throws a missing-field error unless bit 0 is set. Instances
 * compare, hash and print by the URL alone.
 */
package com.bitmovin.player.core.serializers;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AdItemPropertyUrl {
   /**
    * The only element, at index 0 of the descriptor; equals, hashCode and toString all use it and
    * nothing else.
    */
   public final String url;

   static {
      new Companion(null);
   }

   // Used by the serializer; seen holds one bit per element read
   public AdItemPropertyUrl(int seen, String url) {
      // Bit 0 stands for element 0. For example, input with no url leaves seen = 0, and 0 & 1 = 0,
      // so the missing-field error is thrown before the field is assigned.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, AdItemPropertyUrlSerializer.descriptor);
      }
      this.url = url;
   }

   public AdItemPropertyUrl(String url) {
      // Rejects null at construction, which is what lets hashCode call url.hashCode() directly.
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
   }

   @Override
   public final String toString() {
      return "AdItemPropertyUrl(url=" + url + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AdItemPropertyUrl)) {
         return false;
      }
      AdItemPropertyUrl that = (AdItemPropertyUrl) other;
      // Intrinsics.areEqual compares by equals, so two instances holding the same text are equal
      // even when they are different String objects.
      if (!Intrinsics.areEqual(url, that.url)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return url.hashCode();
   }

   public static final class AdItemPropertyUrlSerializer implements GeneratedSerializer {
      /**
       * Single shared serializer; the constructor is private, so callers reach it through this
       * field.
       */
      public static final AdItemPropertyUrl.AdItemPropertyUrlSerializer instance = new AdItemPropertyUrl.AdItemPropertyUrlSerializer();
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         // Reserves one element slot, which addElement fills with "url" marked not optional
         // (false).
         PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.AdItemPropertyUrl", instance, 1);
         desc.addElement("url", false);
         descriptor = desc;
      }

      private AdItemPropertyUrlSerializer() {
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         // Element 0 is a plain string, matching the string encode and decode calls below.
         return new KSerializer[]{StringSerializer.INSTANCE};
      }

      @Override
      public final KSerializer<?>[] typeParametersSerializers() {
         return new KSerializer[0];
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final Object deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         PluginGeneratedSerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         input.decodeSequentially();
         boolean reading = true;
         String url = null;
         int seen = 0;

         while (reading) {
            // -1 is the decoder's end-of-structure marker; any other index except 0 is not in this
            // descriptor and aborts decoding.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               url = input.decodeStringElement(desc, 0);
               // Marks element 0 as read; if url appears again, the later value overwrites the
               // earlier one.
               seen |= 1;
            } else {
               reading = false;
            }
         }

         // Closes the structure opened above; the required-field check then happens inside the
         // constructor using seen.
         input.endStructure(desc);
         return new AdItemPropertyUrl(seen, url);
      }

      @Override
      public final void serialize(Encoder encoder, Object value) {
         AdItemPropertyUrl property = (AdItemPropertyUrl) value;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(property, "value");
         PluginGeneratedSerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         // url has no default, so it is written every time.
         output.encodeStringElement(desc, 0, property.url);
         output.endStructure(desc);
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
