package ranges;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;

/**
 * Stand-in: the readable name ranges.IntRange2 for kotlin.ranges.IntRange (start..endInclusive). The
 * real IntRange is final, so this extends the real IntProgression (step 1) and behaves like IntRange;
 * its iterator is a ranges.IntRangeIterator. ranges.IntSpan and ranges.NumberRange extend it.
 */
public class IntRange2 extends IntProgression implements ClosedRange<Integer> {
    public IntRange2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public Integer getStart() {
        return getFirst();
    }

    @Override
    public Integer getEndInclusive() {
        return getLast();
    }

    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public boolean contains(Integer value) {
        return contains(value.intValue());
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public collections.IntIterator iterator() {
        return new IntRangeIterator(getFirst(), getLast(), getStep());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange2)) {
            return false;
        }
        IntRange2 that = (IntRange2) other;
        return (isEmpty() && that.isEmpty()) || (getFirst() == that.getFirst() && getLast() == that.getLast());
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * getFirst() + getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
