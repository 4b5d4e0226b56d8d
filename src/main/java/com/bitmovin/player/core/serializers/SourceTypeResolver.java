package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.SourceType;

/**
 * Maps a SourceSurrogate to its URL paired with the matching SourceType.
 */
public final class SourceTypeResolver {
   // Picks the first URL that is set, in the order DASH, HLS, Smooth, progressive.
   public static final xk.g_2 resolveSource(SourceSurrogate source) {
      xk.g_2 pair;
      if (source.dashUrl != null) {
         pair = new xk.g_2<>(source.dashUrl, SourceType.Dash);
      } else if (source.hlsUrl != null) {
         pair = new xk.g_2<>(source.hlsUrl, SourceType.Hls);
      } else if (source.smoothUrl != null) {
         pair = new xk.g_2<>(source.smoothUrl, SourceType.Smooth);
      } else {
         // When all four URLs are null, this throws a NullPointerException whose message includes
         // the source.
         if (source.progressiveUrl == null) {
            StringBuilder message = new StringBuilder();
            message.append("No source != null found in ");
            message.append(source);
            throw new NullPointerException(message.toString());
         }

         pair = new xk.g_2<>(source.progressiveUrl, SourceType.Progressive);
      }

      return pair;
   }
}
