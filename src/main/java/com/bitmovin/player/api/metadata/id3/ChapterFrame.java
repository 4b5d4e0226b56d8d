/*
 * Chapter frame under the id "CHAP". It stores the chapter's element id, start and end times in
 * ms, byte offsets and nested frames. chapterId, start and end copy elementId, startTimeMs and
 * endTimeMs.
 */
package com.bitmovin.player.api.metadata.id3;

/** A chapter (CHAP): times in ms, byte offsets, and its sub-frames. */
public final class ChapterFrame extends Id3Frame {
    public final String elementId;
    public final int startTimeMs;
    public final int endTimeMs;
    public final long startOffset;
    public final long endOffset;
    public final Id3Frame[] subFrames;
    public final int subFrameCount;
    /** Same as elementId. */
    public final String chapterId;
    /** Same as startTimeMs. */
    public final int start;
    /** Same as endTimeMs. */
    public final int end;

    public ChapterFrame(String elementId, int startTimeMs, int endTimeMs, long startOffset, long endOffset, Id3Frame[] subFrames) {
        super("CHAP");
        this.elementId = elementId;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
        // A null subFrames array gives a count of 0 instead of a NullPointerException; subFrames
        // itself stays null.
        this.subFrameCount = subFrames == null ? 0 : subFrames.length;
        this.chapterId = elementId;
        this.start = startTimeMs;
        this.end = endTimeMs;
    }
}
