package ranges;

/** Stand-in: the readable name ranges.NumberRange for kotlin.ranges.IntRange (guess); see ranges.IntRange2. */
public class NumberRange extends IntRange2 {
    public NumberRange(int start, int endInclusive) {
        super(start, endInclusive);
    }
}
