/*
 * Writes thumbnails to a stream as a WebVTT document: a WEBVTT header line, then for each
 * thumbnail an empty line, a timing line whose start and end seconds pass through secondsToMillis
 * and formatTimestamp, and the thumbnail's text. k0_2.b receives the writer on both the success
 * and the failure path, and checked IOExceptions leave unchecked through sneakyThrow.
 */
package com.bitmovin.player.core.thumbnail2;

import ads.k0_2;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.mime.MediaUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

public final class WebvttWriter {
    public static final void writeThumbnails(OutputStream out, List<Thumbnail> thumbnails) {
        try {
            // No charset is given, so OutputStreamWriter uses the platform default.
            final OutputStreamWriter writer = new OutputStreamWriter(out);
            try {
                writer.write("WEBVTT\n");
                for (Thumbnail thumbnail : thumbnails) {
                    // The blank line separates cues, so each thumbnail yields an empty line, start
                    // --> end, then its text.
                    writer.write("\n");
                    final StringBuilder time = new StringBuilder();
                    time.append(MediaUtils.formatTimestamp(MediaUtils.secondsToMillis(thumbnail.startTime)));
                    time.append(" --> ");
                    time.append(MediaUtils.formatTimestamp(MediaUtils.secondsToMillis(thumbnail.endTime)));
                    writer.write(time.toString());
                    writer.write("\n");
                    writer.write(thumbnail.text);
                    writer.write("\n");
                }
                // OutputStreamWriter buffers encoded characters; flush moves them into out before
                // the writer is passed to k0_2.b.
                writer.flush();
            } catch (Throwable e) {
                // Closes the writer, keeping e as the primary failure
                k0_2.b(writer, e);
                // The original failure propagates after k0_2.b has run.
                throw e;
            }
            k0_2.b(writer, null);
        } catch (IOException e) {
            // IOExceptions are rethrown unchecked because writeThumbnails declares none.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
