/*
 * Derives the on-disk locations of one OfflineContent, all nested under rootFolder/contentID. For
 * example, rootFolder "/files/off" with contentID "abc" gives "/files/off/abc", its "data" and
 * ".drm" subdirectories, and "/files/off/abc/thumb/thumb.vtt".
 */
package com.bitmovin.player.core.offline;

import com.bitmovin.player.offline.OfflineContent;

import app.bridge2.InteropUtils;

import java.io.File;

public final class OfflineContentFilesKt {


    public static final String getContentPath(OfflineContent $this$contentPath) {
        InteropUtils.checkParameterNotNull($this$contentPath, "<this>");
        // Every other getter here builds on this path, so changing it moves all stored files for
        // the content.
        String path = new File($this$contentPath.rootFolder, $this$contentPath.contentID).getPath();
        InteropUtils.requireNonNullNamed(path, "File(this.rootFolder, this.contentID).path");
        return path;
    }

    public static final File getContentDataFile(OfflineContent $this$contentDataFile) {
        InteropUtils.checkParameterNotNull($this$contentDataFile, "<this>");
        // The file name comes from a_2.b, given a fresh StringBuilder, the contentID and "-data".
        return new File(getContentPath($this$contentDataFile),
                androidx.concurrent.futures.a_2.b(new StringBuilder(), $this$contentDataFile.contentID, "-data"));
    }

    public static final File getThumbnailFile(OfflineContent $this$thumbnailFile) {
        InteropUtils.checkParameterNotNull($this$thumbnailFile, "<this>");
        return new File(new File(getContentPath($this$thumbnailFile), "thumb"), "thumb.vtt");
    }

    public static final File getDataDirectory(OfflineContent $this$dataDirectory) {
        InteropUtils.checkParameterNotNull($this$dataDirectory, "<this>");
        return new File(getContentPath($this$dataDirectory), "data");
    }

    public static final File getDrmDirectory(OfflineContent $this$drmDirectory) {
        InteropUtils.checkParameterNotNull($this$drmDirectory, "<this>");
        return new File(getContentPath($this$drmDirectory), ".drm");
    }
}
