/*
 * Turns a SourceSurrogate into a pair made of the chosen URL and its matching SourceType.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.SourceType;
import kotlin.Pair;

public final class SourceTypeResolver {
   // Picks the first URL that is set, in the order DASH, HLS, Smooth, progressive.
   public static final Pair resolveSource(SourceSurrogate source) {
      Pair pair;
      // Earlier checks win: with both dashUrl and hlsUrl set, the result is (dashUrl, Dash), and
      // hlsUrl is ignored.
      if (source.dashUrl != null) {
         pair = new Pair<>(source.dashUrl, SourceType.Dash);
      } else if (source.hlsUrl != null) {
         pair = new Pair<>(source.hlsUrl, SourceType.Hls);
      } else if (source.smoothUrl != null) {
         pair = new Pair<>(source.smoothUrl, SourceType.Smooth);
      } else {
         // With all four URLs null there is no pair to return, so a NullPointerException is
         // thrown, with a message that includes the surrogate's string form.
         if (source.progressiveUrl == null) {
            StringBuilder message = new StringBuilder();
            message.append("No source != null found in ");
            message.append(source);
            throw new NullPointerException(message.toString());
         }

         pair = new Pair<>(source.progressiveUrl, SourceType.Progressive);
      }

      return pair;
   }
}
