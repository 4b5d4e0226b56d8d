/*
 * Rebuilds a SubripSubtitle into a timeline where overlapping cues are found by start time. Each
 * cue lasts from its own time to the next time in the array, and the last one has no end. Entries
 * are grouped by start time, with each group also holding earlier cues still showing at that time.
 * Every start and end goes into the sorted eventTimesUs, and getCues keeps the cues of the group
 * at the event time chosen by Util.f that end after the query time.
 */
package com.bitmovin.player.core.subtitle2;

import android.util.LongSparseArray;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.subrip.SubripSubtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CueTimelineSubtitle implements Subtitle {
   public final long[] eventTimesUs;
   public final LongSparseArray<List<CueEntry>> cuesByStartTime;

   public CueTimelineSubtitle(SubripSubtitle subtitle) {
      Cue[] cues = subtitle.J;
      long[] cueTimeUs = subtitle.K;
      ArrayList entries = new ArrayList();
      if (cues.length != 0) {
         if (cues[0] != null) {
            // Cues and times must pair one to one; an empty cue array yields no entries and no
            // event times.
            if (cues.length == cueTimeUs.length) {
               // A cue ends at the next index's time even when the cue at that index is null.
               // Example: times [0, 2000000, 5000000] with cues [A, null, B] give A from 0 to
               // 2000000 and B from 5000000.
               for(int index = 0; index < cues.length - 1; ++index) {
                  Cue cue = cues[index];
                  if (cue != null) {
                     entries.add(new CueEntry(cue, cueTimeUs[index], cueTimeUs[index + 1]));
                  }
               }

               Cue lastCue = cues[cues.length - 1];
               if (lastCue != null) {
                  // Long.MAX_VALUE keeps the last cue showing indefinitely.
                  entries.add(new CueEntry(lastCue, cueTimeUs[cues.length - 1], 9223372036854775807L));
               }

               // Collections.sort is stable, so cues that share a start keep their array order.
               Collections.sort(entries);
            } else {
               throw new IllegalArgumentException("The cue list and the cueTimes list must have the same length");
            }
         } else {
            throw new IllegalArgumentException("A cue list is not allowed to start with a null entry");
         }
      }

      LongSparseArray<List<CueEntry>> cuesByStart = new LongSparseArray();

      for(int index = 0; index < entries.size(); ++index) {
         CueEntry entry = (CueEntry)entries.get(index);
         long startTimeUs = entry.startTimeUs;
         List<CueEntry> existing = (List)cuesByStart.get(startTimeUs);
         List<CueEntry> startList = existing;
         if (existing == null) {
            startList = new ArrayList();
         }

         startList.add(entry);
         cuesByStart.put(startTimeUs, startList);
         // Only the previous start's group is checked, but it already holds cues carried into it,
         // so long cues keep propagating. Example: an entry from 0 to 5s followed by one starting
         // at 2s adds the first entry to the 2s group.
         if (index != 0 && ((CueEntry)entries.get(index - 1)).startTimeUs != startTimeUs) {
            // Earlier cues that are still showing at this start time are listed here as well.
            existing = (List)cuesByStart.get(((CueEntry)entries.get(index - 1)).startTimeUs);
            Iterator iterator = existing.iterator();

            while(iterator.hasNext()) {
               CueEntry previous = (CueEntry)iterator.next();
               if (previous.endTimeUs > startTimeUs) {
                  existing = (List)cuesByStart.get(startTimeUs);
                  startList = existing;
                  if (existing == null) {
                     startList = new ArrayList();
                  }

                  startList.add(previous);
                  cuesByStart.put(startTimeUs, startList);
               }
            }
         }
      }

      this.cuesByStartTime = cuesByStart;
      // Two slots per entry, and duplicates are kept: A from 0 to 2s and B from 2s onward give [0,
      // 2s, 2s, Long.MAX_VALUE].
      long[] eventTimes = new long[entries.size() * 2];

      for(int index = 0; index < entries.size(); ++index) {
         eventTimes[2 * index] = ((CueEntry)entries.get(index)).startTimeUs;
         eventTimes[2 * index + 1] = ((CueEntry)entries.get(index)).endTimeUs;
      }

      Arrays.sort(eventTimes);
      this.eventTimesUs = eventTimes;
   }

   @Override
   public final int getNextEventTimeIndex(long timeUs) {
      int index = Util.b(this.eventTimesUs, timeUs, false);
      // An index at or past the end means no later event, reported as -1 as the Subtitle interface
      // expects.
      if (index >= this.eventTimesUs.length) {
         index = -1;
      }

      return index;
   }

   @Override
   public final List<Cue> getCues(long timeUs) {
      int index = Util.f(this.eventTimesUs, timeUs, false);
      // An index of -1 yields no cues.
      if (index == -1) {
         return Collections.emptyList();
      } else {
         List<CueEntry> entries = (List)this.cuesByStartTime.get(this.eventTimesUs[index]);
         // An event time that is only an end time has no group, so nothing is showing there.
         if (entries != null && !entries.isEmpty()) {
            ArrayList<Cue> activeCues = new ArrayList<>();
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               CueEntry entry = (CueEntry)iterator.next();
               // Drops own or carried cues that ended at or before timeUs.
               if (entry.endTimeUs > timeUs) {
                  activeCues.add(entry.cue);
               }
            }

            return activeCues;
         } else {
            return Collections.emptyList();
         }
      }
   }

   @Override
   public final long getEventTime(int index) {
      boolean valid;
      if (index >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      // index must lie in [0, eventTimesUs.length); each bound is checked through Assertions.a.
      Assertions.a(valid);
      if (index < this.eventTimesUs.length) {
         valid = true;
      } else {
         valid = false;
      }

      Assertions.a(valid);
      return this.eventTimesUs[index];
   }

   @Override
   public final int getEventTimeCount() {
      return this.eventTimesUs.length;
   }
}
