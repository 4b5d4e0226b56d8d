/*
 * Decodes SubRip data by passing the bytes and size to a media3 SubripDecoder's l method and
 * wrapping the resulting SubripSubtitle in a CueTimelineSubtitle; the reset flag is not passed on.
 */
package com.bitmovin.player.core.subtitle2;

import androidx.annotation.NonNull;

import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.subrip.SubripDecoder;

public class BitmovinSubripDecoder extends SimpleSubtitleDecoder {
   @NonNull
   public SubripDecoder subripDecoder = new SubripDecoder();

   public BitmovinSubripDecoder() {
      super("BitmovinSubripDecoder");
   }

   @Override
   public final Subtitle decode(byte[] data, int size, boolean reset) {
      return new CueTimelineSubtitle(this.subripDecoder.l(data, size));
   }
}
