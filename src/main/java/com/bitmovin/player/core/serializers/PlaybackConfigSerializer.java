/*
 * Converts a PlaybackConfig to and from a structure of nine elements. They take indexes 0 to 8 in
 * this order: autoplay, muted, timeShift, videoCodecPriority, audioCodecPriority,
 * tunneledPlaybackEnabled, seekMode, audioFilter and videoFilter. Every element is optional:
 * serialize leaves out a value equal to its default, and deserialize fills each missing element
 * with that same default. The defaults are false for autoplay, muted and tunneled playback, true
 * for timeShift, the two fixed codec lists, SeekMode.Exact, and MediaFilter.Loose for both
 * filters. They are written out in both methods, so a change to one must be copied to the other.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.SeekMode;
import com.bitmovin.player.api.media.MediaFilter;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class PlaybackConfigSerializer implements KSerializer {
   public static final PlaybackConfigSerializer INSTANCE = new PlaybackConfigSerializer();
   public static final hm.c1_2 descriptor;

   static {
      hm.c1_2 builder = new hm.c1_2("com.bitmovin.player.api.PlaybackConfig", null, 9);
      builder.j("autoplay", true);
      builder.j("muted", true);
      builder.j("timeShift", true);
      builder.j("videoCodecPriority", true);
      builder.j("audioCodecPriority", true);
      builder.j("tunneledPlaybackEnabled", true);
      builder.j("seekMode", true);
      builder.j("audioFilter", true);
      builder.j("videoFilter", true);
      descriptor = builder;
   }

   private PlaybackConfigSerializer() {
   }

   // Elements equal to their defaults are skipped unless the encoder asks for defaults.
   @Override
   public final void serialize(Encoder encoder, Object o) {
      PlaybackConfig value = (PlaybackConfig)o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      hm.c1_2 desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      boolean encodeElement;
      // autoplay defaults to false, so it is written only when true, unless
      // output.shouldEncodeElementDefault(desc) is set.
      if (!output.shouldEncodeElementDefault(desc, 0) && !value.autoplay) {
         encodeElement = false;
      } else {
         encodeElement = true;
      }

      if (encodeElement) {
         output.encodeBooleanElement(desc, 0, value.autoplay);
      }

      // muted and tunneledPlaybackEnabled default to false, so each is written only when it is
      // true, unless defaults are requested.
      if (output.shouldEncodeElementDefault(desc, 1) || value.muted) {
         encodeElement = true;
      } else {
         encodeElement = false;
      }

      if (encodeElement) {
         output.encodeBooleanElement(desc, 1, value.muted);
      }

      // timeShift defaults to true, so only false counts as non-default: timeShift false gives
      // !false = true, and the element is written.
      if (output.shouldEncodeElementDefault(desc, 2) || !value.timeShift) {
         encodeElement = true;
      } else {
         encodeElement = false;
      }

      if (encodeElement) {
         output.encodeBooleanElement(desc, 2, value.timeShift);
      }

      // Intrinsics.areEqual compares the list by equals against the default built from these five
      // names, so order matters: the same names in the same order are skipped, while a list with
      // avc first is written.
      if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.videoCodecPriority, a.b_2.o(new String[]{"av1", "hevc", "hvc", "vp9", "avc"}))) {
         encodeElement = true;
      } else {
         encodeElement = false;
      }

      if (encodeElement) {
         // An ArrayListSerializer of strings writes each codec name as one string entry, keeping
         // the list order.
         output.encodeSerializableElement(desc, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), value.videoCodecPriority);
      }

      // The same rule applies to audio codecs, checked against the five-name default audio list in
      // the order shown.
      if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(value.audioCodecPriority, a.b_2.o(new String[]{"ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40"}))) {
         encodeElement = true;
      } else {
         encodeElement = false;
      }

      if (encodeElement) {
         output.encodeSerializableElement(desc, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), value.audioCodecPriority);
      }

      if (output.shouldEncodeElementDefault(desc, 5) || value.tunneledPlaybackEnabled) {
         encodeElement = true;
      } else {
         encodeElement = false;
      }

      if (encodeElement) {
         output.encodeBooleanElement(desc, 5, value.tunneledPlaybackEnabled);
      }

      // seekMode is written only when it is some constant other than SeekMode.Exact.
      if (output.shouldEncodeElementDefault(desc, 6) || value.seekMode != SeekMode.Exact) {
         encodeElement = true;
      } else {
         encodeElement = false;
      }

      if (encodeElement) {
         // deserialize passes the same serial name and the same constant array, so both directions
         // describe the enum the same way.
         output.encodeSerializableElement(desc, 6, new EnumSerializer<>("com.bitmovin.player.api.SeekMode", SeekMode.values()), value.seekMode);
      }

      // Both filters default to MediaFilter.Loose, so each is written only when it is set to
      // another constant.
      if (output.shouldEncodeElementDefault(desc, 7) || value.audioFilter != MediaFilter.Loose) {
         encodeElement = true;
      } else {
         encodeElement = false;
      }

      if (encodeElement) {
         output.encodeSerializableElement(desc, 7, new EnumSerializer<>("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), value.audioFilter);
      }

      if (output.shouldEncodeElementDefault(desc, 8) || value.videoFilter != MediaFilter.Loose) {
         encodeElement = true;
      } else {
         encodeElement = false;
      }

      if (encodeElement) {
         output.encodeSerializableElement(desc, 8, new EnumSerializer<>("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), value.videoFilter);
      }

      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      hm.c1_2 desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      boolean reading = true;
      // Bit n of seenMask is set when element n is decoded, e.g. 1 for autoplay, 8 for
      // videoCodecPriority and 256 for videoFilter; after the loop, each bit chooses between the
      // decoded value and the default.
      int seenMask = 0;
      // These starting values are only placeholders; the real defaults are applied after the loop,
      // based on seenMask.
      boolean timeShift = false;
      boolean muted = false;
      Object seekMode = null;
      Object videoCodecPriority = null;
      Object audioCodecPriority = null;
      boolean tunneledPlaybackEnabled = false;
      Object audioFilter = null;
      Object videoFilter = null;
      boolean autoplay = false;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            autoplay = input.decodeBooleanElement(desc, 0);
            seenMask |= 1;
            break;
         case 1:
            muted = input.decodeBooleanElement(desc, 1);
            seenMask |= 2;
            break;
         case 2:
            timeShift = input.decodeBooleanElement(desc, 2);
            seenMask |= 4;
            break;
         case 3:
            // The earlier value is passed in as the old value, so a repeated key is decoded
            // against what was read before.
            videoCodecPriority = input.decodeSerializableElement(desc, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), videoCodecPriority);
            seenMask |= 8;
            break;
         case 4:
            audioCodecPriority = input.decodeSerializableElement(desc, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), audioCodecPriority);
            seenMask |= 16;
            break;
         case 5:
            tunneledPlaybackEnabled = input.decodeBooleanElement(desc, 5);
            seenMask |= 32;
            break;
         case 6:
            seekMode = input.decodeSerializableElement(desc, 6, new EnumSerializer<>("com.bitmovin.player.api.SeekMode", SeekMode.values()), seekMode);
            seenMask |= 64;
            break;
         case 7:
            audioFilter = input.decodeSerializableElement(desc, 7, new EnumSerializer<>("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), audioFilter);
            seenMask |= 128;
            break;
         case 8:
            videoFilter = input.decodeSerializableElement(desc, 8, new EnumSerializer<>("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), videoFilter);
            seenMask |= 256;
            break;
         // An index outside 0 to 8 names no element of this descriptor.
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      if ((seenMask & 0) != 0) {
         ad.k0_2.c(seenMask, 0, desc);
         throw null;
      } else {
         boolean autoplayValue;
         if ((seenMask & 1) == 0) {
            autoplayValue = false;
         } else {
            autoplayValue = autoplay;
         }

         boolean mutedValue;
         if ((seenMask & 2) == 0) {
            mutedValue = false;
         } else {
            mutedValue = muted;
         }

         boolean timeShiftValue;
         // A missing timeShift becomes true, not the false placeholder: for input with only
         // autoplay true, seenMask is 1, so autoplayValue is true and timeShiftValue is true.
         if ((seenMask & 4) == 0) {
            timeShiftValue = true;
         } else {
            timeShiftValue = timeShift;
         }

         Object videoCodecs;
         if ((seenMask & 8) == 0) {
            // A missing videoCodecPriority gets the same five-name default that serialize compares
            // against, so a skipped list decodes back to an equal list.
            videoCodecs = a.b_2.o(new String[]{"av1", "hevc", "hvc", "vp9", "avc"});
         } else {
            videoCodecs = videoCodecPriority;
         }

         Object audioCodecs;
         if ((seenMask & 16) == 0) {
            audioCodecs = a.b_2.o(new String[]{"ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40"});
         } else {
            audioCodecs = audioCodecPriority;
         }

         boolean tunneledValue;
         if ((seenMask & 32) == 0) {
            tunneledValue = false;
         } else {
            tunneledValue = tunneledPlaybackEnabled;
         }

         Object seekModeValue;
         if ((seenMask & 64) == 0) {
            seekModeValue = SeekMode.Exact;
         } else {
            seekModeValue = seekMode;
         }

         Object audioFilterValue;
         if ((seenMask & 128) == 0) {
            audioFilterValue = MediaFilter.Loose;
         } else {
            audioFilterValue = audioFilter;
         }

         Object videoFilterValue;
         if ((seenMask & 256) == 0) {
            videoFilterValue = MediaFilter.Loose;
         } else {
            videoFilterValue = videoFilter;
         }

         // The eighth constructor argument is always null; no element of this descriptor maps to
         // it, so it is neither written nor read.
         return new PlaybackConfig(autoplayValue, mutedValue, timeShiftValue, (List)videoCodecs, (List)audioCodecs, tunneledValue, (SeekMode)seekModeValue, null, (MediaFilter)audioFilterValue, (MediaFilter)videoFilterValue);
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
