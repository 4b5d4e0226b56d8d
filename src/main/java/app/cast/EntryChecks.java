package app.cast;

public final class EntryChecks
{
    /**
     * Performs safety checks on the {@code key} and {@code value} to see if a {@link java.util.Map.Entry}
     * can be created from them.
     *
     * @param key the key
     * @param value the value
     * @throws NullPointerException if either the {@code key} or the {@code value} are null
     */
    public static void checkEntry(Object key, Object value)
    {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(
                    value)));
        }
        if (value != null) {
            return;
        }
        throw new NullPointerException(android.support.v4.media.c_2.b("null value in entry: ", key.toString(),
                "=null"));
    }
}
