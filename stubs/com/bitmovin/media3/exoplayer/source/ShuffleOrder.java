/** Stand-in: the media engine's ShuffleOrder (a = cloneAndClear... here: cloneAndInsert-like letter used with one arg). */
package com.bitmovin.media3.exoplayer.source;

public interface ShuffleOrder {
    int getLength();

    int getNextIndex(int index);

    int getPreviousIndex(int index);

    int getFirstIndex();

    int getLastIndex();

    /** A copy with insertionCount more elements appended (the order kept, new ones last). */
    ShuffleOrder a(int insertionCount);

    /** The identity order over length elements. */
    final class UnshuffledShuffleOrder implements ShuffleOrder {
        public final int length;

        public UnshuffledShuffleOrder(int length) {
            this.length = length;
        }

        @Override
        public int getLength() {
            return length;
        }

        @Override
        public int getNextIndex(int index) {
            return ++index < length ? index : -1;
        }

        @Override
        public int getPreviousIndex(int index) {
            return --index >= 0 ? index : -1;
        }

        @Override
        public int getFirstIndex() {
            return length > 0 ? 0 : -1;
        }

        @Override
        public int getLastIndex() {
            return length > 0 ? length - 1 : -1;
        }

        @Override
        public ShuffleOrder a(int insertionCount) {
            return new UnshuffledShuffleOrder(length + insertionCount);
        }
    }
}
