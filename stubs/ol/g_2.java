package ol;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

/**
 * Stand-in: the obfuscated name ol.g_2 for kotlin.ranges.IntProgressionIterator (field L =
 * hasNext). The real class is final with private fields, so this is a copy of its logic on top of
 * IntIterator. Progression is a real kotlin.ranges.IntProgression whose
 * iterator() gives this type (used by ad.w_2.H, step).
 */
public final class g_2 extends IntIterator {
    private final int step;
    private final int finalElement;
    public boolean L;
    private int next;

    public g_2(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.L = step > 0 ? first <= last : first >= last;
        this.next = this.L ? first : last;
    }

    public int getStep() {
        return step;
    }

    @Override
    public boolean hasNext() {
        return L;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!L) {
                throw new NoSuchElementException();
            }
            L = false;
        } else {
            next += step;
        }
        return value;
    }

    /** A kotlin.ranges.IntProgression whose iterator is an ol.g_2. */
    public static final class Progression extends kotlin.ranges.IntProgression {
        public Progression(int first, int last, int step) {
            super(first, last, step);
        }

        @Override
        public g_2 iterator() {
            return new g_2(getFirst(), getLast(), getStep());
        }
    }
}
