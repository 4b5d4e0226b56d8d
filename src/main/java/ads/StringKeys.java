package ads;

/**
 * The app's indexed table of string keys: get(i) gives entry i. The table's contents are not in the tree
 * and are not restored here: each entry is a placeholder name made from its index.
 */
public final class StringKeys {
    private StringKeys() {
    }

    public static String get(int index) {
        return "string#" + index;
    }
}
