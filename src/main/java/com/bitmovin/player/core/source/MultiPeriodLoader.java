/*
 * Extends media3's CompositeSequenceableLoader and also files each child loader into lists keyed
 * by an int read from that loader, so position queries can be limited to one key. minPositionUs
 * takes the minimum of h() and maxPositionUs the maximum of j() over one key's loaders, skipping
 * sentinel values. Unknown keys fall back to the composite's own h() or j(). The enabled flag
 * gates i() and is set by MultiPeriodLoaderFactory from the player config.
 */
package com.bitmovin.player.core.source;

import android.util.SparseArray;

import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoader;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.media3.exoplayer.source.chunk.ChunkSampleStream;

import java.util.ArrayList;
import java.util.List;

public final class MultiPeriodLoader extends CompositeSequenceableLoader {
    /**
     * Filled only in the constructor; each key's list keeps the order of the constructor's array.
     */
    public final SparseArray<List<SequenceableLoader>> loadersByTrackType = new SparseArray<>();
    /**
     * Defaults to true; MultiPeriodLoaderFactory overwrites it right after construction.
     */
    public boolean enabled = true;

    public MultiPeriodLoader(SequenceableLoader[] sequenceableLoaders) {
        super(sequenceableLoaders);
        for (SequenceableLoader sequenceableLoader : sequenceableLoaders) {
            // Loaders that are neither a ChunkSampleStream nor an HlsSampleStreamWrapper all share
            // key -1.
            int i = -1;
            if (sequenceableLoader instanceof ChunkSampleStream) {
                i = ((ChunkSampleStream) sequenceableLoader).J;
            } else if (sequenceableLoader instanceof HlsSampleStreamWrapper) {
                i = ((HlsSampleStreamWrapper) sequenceableLoader).K;
            }
            SparseArray<List<SequenceableLoader>> sparseArray = this.loadersByTrackType;
            List<SequenceableLoader> list = sparseArray.get(i);
            // get returns null for a new key, so the first loader under a key creates its list;
            // the put afterwards is harmless for an existing list.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(sequenceableLoader);
            sparseArray.put(i, list);
        }
    }

    public final long minPositionUs(int trackType) {
        List<SequenceableLoader> list = this.loadersByTrackType.get(trackType);
        // An unknown key falls back to the composite's h() over all loaders.
        if (list == null) {
            return h();
        }
        long j = Long.MAX_VALUE;
        for (SequenceableLoader loader : list) {
            // Long.MIN_VALUE entries are skipped; for example, values 5000, Long.MIN_VALUE and
            // 3000 give 3000.
            if (loader.h() != Long.MIN_VALUE) {
                j = Math.min(j, loader.h());
            }
        }
        // If every entry was skipped, Long.MIN_VALUE is returned instead of the Long.MAX_VALUE
        // seed.
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    // Only forwarded to the wrapped loaders while enabled.
    @Override
    public final void i(long j) {
        if (this.enabled) {
            super.i(j);
        }
    }

    public final long maxPositionUs(int trackType) {
        List<SequenceableLoader> list = this.loadersByTrackType.get(trackType);
        if (list == null) {
            return j();
        }
        long j = Long.MIN_VALUE;
        for (SequenceableLoader next : list) {
            // Entries equal to -9223372036854775807 are skipped; for example, 2000,
            // -9223372036854775807 and 7000 give 7000.
            if (next.j() != -9223372036854775807L) {
                j = Math.max(j, next.j());
            }
        }
        // With nothing left, the sentinel -9223372036854775807 is returned; this also happens when
        // every kept entry was exactly Long.MIN_VALUE.
        return j == Long.MIN_VALUE ? -9223372036854775807L : j;
    }
}
