/*
 * Table-of-contents frame under the id "CTOC": its element id, root and ordered flags, the ids of
 * its children and its nested frames.
 */
package com.bitmovin.player.api.metadata.id3;

/** A table of contents (CTOC). */
public final class ChapterTocFrame extends Id3Frame {
    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] children;
    public final Id3Frame[] subFrames;
    public final int subFrameCount;

    public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] children, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
        // subFrameCount is 0 when subFrames is null, so callers can read a count without a null
        // check.
        this.subFrameCount = subFrames == null ? 0 : subFrames.length;
    }
}
