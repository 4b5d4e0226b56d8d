/**
 * Stand-in: the media engine's CompositeSequenceableLoader: several loaders as one; buffered position is the
 * smallest, loading continues on the loaders furthest behind (i = reevaluateBuffer).
 */
package com.bitmovin.media3.exoplayer.source;

public class CompositeSequenceableLoader implements SequenceableLoader {
    public final SequenceableLoader[] loaders;

    public CompositeSequenceableLoader(SequenceableLoader[] loaders) {
        this.loaders = loaders;
    }

    @Override
    public long h() {
        long buffered = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long position = loader.h();
            if (position != Long.MIN_VALUE) {
                buffered = Math.min(buffered, position);
            }
        }
        return buffered == Long.MAX_VALUE ? Long.MIN_VALUE : buffered;
    }

    @Override
    public long j() {
        long next = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long position = loader.j();
            if (position != Long.MIN_VALUE) {
                next = Math.min(next, position);
            }
        }
        return next == Long.MAX_VALUE ? Long.MIN_VALUE : next;
    }

    /** reevaluateBuffer on every loader. */
    public void i(long positionUs) {
        for (SequenceableLoader loader : loaders) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        i(positionUs);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            madeProgressThisIteration = false;
            long nextLoadPositionUs = j();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            for (SequenceableLoader loader : loaders) {
                long loaderNext = loader.j();
                boolean isBehind = loaderNext != Long.MIN_VALUE && loaderNext <= positionUs;
                if (loaderNext == nextLoadPositionUs || isBehind) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public boolean isLoading() {
        for (SequenceableLoader loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }
}
