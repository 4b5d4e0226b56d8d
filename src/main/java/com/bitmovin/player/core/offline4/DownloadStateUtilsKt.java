/*
 * Tells whether two download states match on content and downloadState alone; both arguments must
 * be non-null.
 */
package com.bitmovin.player.core.offline4;

import app.bridge2.InteropUtils;
import com.bitmovin.player.offline.service.BitmovinDownloadState;

public final class DownloadStateUtilsKt {
   static {
      new DownloadStateUtilsKt();
   }

   public static final boolean isSameState(BitmovinDownloadState state, BitmovinDownloadState other) {
      InteropUtils.checkParameterNotNull(state, "<this>");
      InteropUtils.checkParameterNotNull(other, "other");
      // equalsNullable also counts two null values as equal.
      return InteropUtils.equalsNullable(state.content, other.content) && InteropUtils.equalsNullable(state.downloadState, other.downloadState);
   }

   private DownloadStateUtilsKt() {
   }
}
