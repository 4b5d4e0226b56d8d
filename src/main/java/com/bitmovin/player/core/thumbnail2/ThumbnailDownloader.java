/*
 * Downloads a WebVTT thumbnail track: it saves a copy at file whose cues point at local image
 * files, and copies each distinct image the cues reference into the same directory. download first
 * calls prepare, which loads and parses the track through cacheWriter, sets totalCount to the
 * number of distinct image URIs and drops images already on disk; it then writes the VTT and
 * streams each remaining image in 128 KiB chunks, reporting progress per chunk and per file.
 * cancel sets a flag checked between files and chunks. remove recomputes the same paths from a
 * fresh parse and deletes the images, the VTT file and its directory.
 */
package com.bitmovin.player.core.thumbnail2;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.offline.Downloader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.internal.ThumbnailHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThumbnailDownloader implements Downloader {

    /**
     * Parsed cues of the track, set by prepare and read by download to write the local VTT, so it
     * is null until prepare runs.
     */
    public List<Thumbnail> thumbnails;

    public final Uri uri;
    public final File file;

    public final String thumbnailDir;
    public final CacheDataSource cacheReader;
    public final CacheDataSource cacheWriter;
    public final AtomicBoolean cancelled;
    public final FileDataSink fileSink;

    public static ln.b_2 LOGGER = ln.c_2.e("d");

    public ThumbnailDownloader(Uri uri, File file, CacheDataSource.Factory cacheDataSourceFactory) {
        this.uri = uri;
        this.file = file;
        // Image paths are this prefix plus a counter, for example dir/thn-0 and dir/thn-1, so
        // images sit next to file in its parent directory.
        thumbnailDir = new File(file.getParentFile(), "thn-").toString();

        cacheReader = cacheDataSourceFactory.d(null, 1, -1000);
        cacheWriter = cacheDataSourceFactory.c();
        fileSink = new FileDataSink();
        // -1 marks the total as unknown; getPercentDone reports -1 until prepare sets the real
        // count.
        totalCount = -1;
        cancelled = new AtomicBoolean();
    }

    /**
     * Written by the downloading thread and read by getPercentDone, hence volatile; increments
     * still run under the instance lock because ++ on a volatile is not atomic.
     */
    public volatile int totalCount;
    public volatile int downloadedCount;
    public volatile long downloadedBytes;

    /**
     * Used both for fetching and for the cache call in remove, so both address the track with the
     * same spec settings.
     */
    public static DataSpec buildSpec(Uri uri) {
        final DataSpec.Builder builder = new DataSpec.Builder();
        builder.a = uri;
        builder.i = 1;
        return builder.a();
    }

    /**
     * Runs prepare, writes the rewritten VTT, then copies each missing image through cacheWriter
     * into its local path, one file at a time.
     */
    @Override
    public final void download(@Nullable final Downloader.ProgressListener progressListener) {
        try {
            final List<Pair<String, String>> dataSpecMap = prepare();
            final byte[] buffer = new byte[B];
            // createNewFile returns false for an existing file, which does not matter because the
            // stream below opens with append false and truncates it.
            file.getParentFile().mkdirs();
            file.createNewFile();
            final FileOutputStream fos = new FileOutputStream(file, false);
            // The VTT is written before any image, so if the copy stops early it points at local
            // paths that may not exist.
            WebvttWriter.writeThumbnails(fos, buildThumbnails(thumbnails));

            for (int idx = 0; idx < dataSpecMap.size(); ++idx) {
                // Checked before each file and again after each read chunk, so cancel or a thread
                // interrupt stops the copy mid-file.
                checkInterrupted(cancelled);
                try {
                    // first holds the remote image URI and second the local path; the path travels
                    // as a Uri and FileDataSink builds a File from it again.
                    final DataSpec readSpec = new DataSpec(Uri.parse(dataSpecMap.get(idx).first));
                    final DataSpec writeSpec = new DataSpec(Uri.parse(dataSpecMap.get(idx).second));
                    cacheWriter.open(readSpec);
                    fileSink.open(writeSpec);
                    while (true) {
                        final int read = cacheWriter.read(buffer, 0, B);

                        // -1 is DataSource's end-of-input result; any other value is the number of
                        // bytes placed in buffer.
                        if (read == -1) {
                            break;
                        }
                        checkInterrupted(cancelled);
                        fileSink.write(buffer, 0, read);

                        synchronized (this) {
                            downloadedBytes += read;
                            // -1 as content length leaves the total size unknown, since the byte
                            // size of the images is never computed here.
                            if (progressListener != null)
                                progressListener.onProgress(-1L, downloadedBytes, getPercentDone());
                        }
                    }
                    synchronized (this) {
                        downloadedCount++;
                        if (progressListener != null) {
                            progressListener.onProgress(-1L, downloadedBytes, getPercentDone());
                        }
                    }
                } finally {
                    // Both are closed per file, also after a failure or cancel; FileDataSink.close
                    // tolerates an open that created no stream.
                    fileSink.close();
                    cacheWriter.close();
                }
            }
        } catch (IOException e) {
            // IOExceptions from setup or copying leave unchecked, since download declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads each volatile once into a local. Example: 4 files with 1 done gives 1 * 100 / 4 =
     * 25.0; a track with 0 image files reports 100.
     */
    public final float getPercentDone() {
        final int totalTasks = totalCount;
        final int downloadTasks = downloadedCount;

        if (totalTasks == -1 || downloadTasks == -1) {
            return -1.0F;
        } else {
            return totalTasks == 0 ? 100f : (downloadTasks * 100f) / totalTasks;
        }
    }

    /**
     * Copy buffer size: 131072 bytes per read.
     */
    private static final int B = 128 * 1024;

    public static void checkInterrupted(AtomicBoolean cancelled) {
        // Thread.interrupted clears the thread's interrupt flag, so the InterruptedException
        // thrown here is left as the only record of the interrupt.
        if (Thread.interrupted() || (cancelled != null && cancelled.get())) {
            throw sneakyThrow(new InterruptedException());
        }
    }

    /**
     * Loads the track at uri through the given data source and parses it with WebvttParser; load
     * errors surface as unchecked IOExceptions.
     */
    public final List<Thumbnail> fetchThumbnails(DataSource dataSource, final Uri uri) {

        final WebvttParser webvttParser = new WebvttParser();
        final DataSpec dataSpec = buildSpec(uri);

        final ParsingLoadable<List<Thumbnail>> loadable = new ParsingLoadable<>(dataSource, dataSpec, 10004, webvttParser);

        try {
            loadable.load();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        // requireNonNull throws NullPointerException if loadable.f is still null after loading.
        return Objects.requireNonNull(loadable.f);
    }

    public final List<Thumbnail> buildThumbnails(List<Thumbnail> thumbnails) {
        final List<Thumbnail> result = new ArrayList<>();
        final Map<String, String> fileMap = new HashMap<>();
        for (Thumbnail thumbnail : thumbnails) {
            // Paths are numbered by first appearance in list order, so this method and
            // buildFileMap give each base URI of the same list the same path.
            assignFile(fileMap, thumbnail);
            result.add(
                ThumbnailHelper.copyWithUri(
                    thumbnail,
                    Uri.parse("file://" + fileMap.get(thumbnail.baseUri.toString()))
                )
            );
        }
        return result;
    }

    public final void assignFile(final Map<String, String> fileMap, final Thumbnail thumbnail) {
        if (!fileMap.containsKey(thumbnail.baseUri.toString())) {
            // fileMap.size() before the put is the next free number: the first new base URI gets
            // thn-0, the second thn-1.
            final String path = thumbnailDir + fileMap.size();
            fileMap.put(thumbnail.baseUri.toString(), path);
        }
    }

    /**
     * Resets the progress counters and returns pairs of remote URI and local path still to fetch;
     * HashMap iteration gives them no fixed order.
     */
    public final List<Pair<String, String>> prepare() {
        thumbnails = fetchThumbnails(cacheWriter, uri);

        // Counted in image files, like downloadedCount: thumbnails sharing a sprite sheet count once.
        totalCount = buildFileMap(thumbnails).size();
        downloadedCount = 0;
        downloadedBytes = 0L;

        final Map<String, String> fileMap = buildFileMap(thumbnails);
        Iterator<Map.Entry<String, String>> iterator = fileMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // An image whose path already exists counts as downloaded and leaves the work list, so
            // a repeated download fetches only missing files.
            if (new File(entry.getValue()).exists()) {
                synchronized (this) {
                    downloadedCount++;
                }
                // Removal goes through the iterator, which avoids ConcurrentModificationException
                // while iterating the map.
                iterator.remove();
            }
        }

        final List<Pair<String, String>> result = new ArrayList<>(fileMap.size());
        for (Map.Entry<String, String> entry : fileMap.entrySet()) {
            result.add(Pair.create(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    public final Map<String, String> buildFileMap(final List<Thumbnail> thumbnails) {
        final Map<String, String> fileMap = new HashMap<>();
        for (Thumbnail thumbnail : thumbnails) {
            assignFile(fileMap, thumbnail);
        }
        return fileMap;
    }


    /**
     * Refetches the track through cacheReader, recomputes the same local paths and deletes the
     * images, the VTT file and then its directory.
     */
    @Override
    public final void remove() {
        try {
            final List<Thumbnail> thumbnails = fetchThumbnails(cacheReader, uri);
            final Map<String, String> fileMap = buildFileMap(thumbnails);
            for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                // File.delete reports failure by returning false, so missing files are skipped
                // without an exception.
                new File(entry.getValue()).delete();
            }
            file.delete();
            // File.delete removes a directory only when it is empty, so this runs after the images
            // and the VTT inside it.
            file.getParentFile().delete();
        } catch (final Exception e) {
            // IOExceptions are ignored; the cached resource is removed in any case
            if (!(e instanceof IOException)) {
                throw e;
            }
        } finally {
            cacheReader.a.j(cacheReader.e.f(buildSpec(uri)));
        }
    }

    @Override
    public final void cancel() {
        // The flag is never cleared, so any later download on this instance stops at its first
        // per-file check.
        cancelled.set(true);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
