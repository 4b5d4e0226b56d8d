/*
 * Pairs a cue with its start and end times in microseconds; entries are ordered by start time
 * only, so end time and cue content never affect sorting.
 */
package com.bitmovin.player.core.subtitle2;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.text.Cue;

public class CueEntry implements Comparable {
   public final Cue cue;
   public final long startTimeUs;
   public final long endTimeUs;

   public CueEntry(Cue cue, long startTimeUs, long endTimeUs) {
      this.cue = cue;
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
   }

   @Override
   public final int compareTo(@NonNull Object obj) {
      CueEntry other = (CueEntry)obj;
      return Long.compare(this.startTimeUs, other.startTimeUs);
   }
}
