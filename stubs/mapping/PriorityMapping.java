package mapping;

import android.util.SparseArray;

/** Stand-in: the data-transport library's PriorityMapping (the stored int of a Priority and back). */
public final class PriorityMapping {
    /** The library's Priority: DEFAULT 0, VERY_LOW 1, HIGHEST 2. */
    public enum Priority {
        DEFAULT,
        VERY_LOW,
        HIGHEST
    }

    private static final SparseArray<Priority> BY_VALUE = new SparseArray<>();

    static {
        for (Priority priority : Priority.values()) {
            BY_VALUE.put(priority.ordinal(), priority);
        }
    }

    private PriorityMapping() {
    }

    public static Priority fromInt(int value) {
        Priority priority = BY_VALUE.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
