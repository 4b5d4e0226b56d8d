package ranges;

import java.util.NoSuchElementException;

/**
 * Stand-in: the readable name ranges.IntRangeIterator for kotlin.ranges.IntProgressionIterator. The
 * callers read hasNext as a field, so it is public here; the algorithm is the real one.
 */
public class IntRangeIterator extends collections.IntIterator {
    private final int step;
    private final int finalElement;
    public boolean hasNext;
    private int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
