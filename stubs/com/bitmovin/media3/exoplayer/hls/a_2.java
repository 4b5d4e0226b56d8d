/**
 * Stand-in: the R8 name hls.a_2 for the media engine's HlsMediaChunk (k uid, M isPublished, f(i) first sample index of
 * queue i). Loading reads the segment through its data source; a segment under an AES-128 key is read through the
 * app's EncryptedDataSource with the key from its URI (kept in the chunk source's key cache) and the segment's IV.
 * The bytes are not demuxed.
 */
package com.bitmovin.media3.exoplayer.hls;

import android.net.Uri;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.exoplayer.source.chunk.Chunk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import app.hls.ByteCacheHolder;
import app.hls.EncryptedDataSource;

public class a_2 extends Chunk {
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_UID = new java.util.concurrent.atomic.AtomicInteger();

    /** uid. */
    public final int k = NEXT_UID.getAndIncrement();
    /** isPublished. */
    public volatile boolean M;
    public int[] firstSampleIndices = new int[0];
    public volatile boolean loadCompleted;
    public final DataSource dataSource;
    /** The key's URI and the IV (hex) of an AES-128 segment; null for a clear one. */
    public final Uri keyUri;
    public final String encryptionIv;
    public final HlsDataSourceFactory keyDataSourceFactory;
    public final ByteCacheHolder keyCache;
    public volatile boolean canceled;
    public volatile long bytesLoaded;

    public a_2(DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs,
               DataSource dataSource, Uri keyUri, String encryptionIv, HlsDataSourceFactory keyDataSourceFactory, ByteCacheHolder keyCache) {
        super(dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        this.dataSource = dataSource;
        this.keyUri = keyUri;
        this.encryptionIv = encryptionIv;
        this.keyDataSourceFactory = keyDataSourceFactory;
        this.keyCache = keyCache;
    }

    /** getFirstSampleIndex(sampleQueueIndex). */
    public int f(int sampleQueueIndex) {
        return sampleQueueIndex < firstSampleIndices.length ? firstSampleIndices[sampleQueueIndex] : 0;
    }

    public void init(int[] firstSampleIndices) {
        this.firstSampleIndices = firstSampleIndices.clone();
        this.M = true;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public void load() throws IOException {
        DataSource source = keyUri == null ? dataSource : new EncryptedDataSource(dataSource, key(), iv(encryptionIv));
        byte[] buffer = new byte[16 * 1024];
        try {
            source.open(dataSpec);
            int read;
            while (!canceled && (read = source.read(buffer, 0, buffer.length)) != -1) {
                bytesLoaded += read;
            }
        } finally {
            source.close();
        }
        loadCompleted = !canceled;
    }

    /** The segment's key: from the cache, else read from its URI (data type 3, a key) and cached. */
    private byte[] key() throws IOException {
        byte[] key = keyCache.cache.get(keyUri);
        if (key == null) {
            DataSource keySource = keyDataSourceFactory.a(3);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[64];
            try {
                keySource.open(new DataSpec(keyUri));
                int read;
                while ((read = keySource.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                keySource.close();
            }
            key = out.toByteArray();
            keyCache.cache.put(keyUri, key);
        }
        return key;
    }

    /** The 16-byte IV from its hex form ("0x" prefix optional), right-aligned. */
    private static byte[] iv(String hex) {
        String digits = hex.regionMatches(true, 0, "0x", 0, 2) ? hex.substring(2) : hex;
        byte[] value = new BigInteger(digits, 16).toByteArray();
        byte[] iv = new byte[16];
        int length = Math.min(value.length, 16);
        System.arraycopy(value, value.length - length, iv, 16 - length, length);
        return iv;
    }
}
