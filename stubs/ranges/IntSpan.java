package ranges;

/** Stand-in: the readable name ranges.IntSpan for kotlin.ranges.IntRange; see ranges.IntRange2. */
public class IntSpan extends IntRange2 {
    public IntSpan(int start, int endInclusive) {
        super(start, endInclusive);
    }
}
