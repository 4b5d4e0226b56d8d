/*
 * Set view of an ArraySortedMap's entries that keeps no state of its own. Membership looks up the
 * entry's key and compares the stored value with the entry's value. add and remove are built on
 * that test and write through putEntry and remove, while size, clear and iteration go straight to
 * the map.
 */
package app.cast;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
    public final ArraySortedMap map;

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry)obj;
        if (!contains(entry)) {
            ArraySortedMap sortedMap = map;
            // Keys must be Comparable or this cast throws ClassCastException.
            Comparable comparable = (Comparable)entry.getKey();
            Object value = entry.getValue();
            sortedMap.putEntry(comparable, value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry)obj;
        Object storedValue = map.get(entry.getKey());
        Object value = entry.getValue();
        boolean matched = false;
        // An identity match covers the case where both are null, so an entry whose value is null
        // is contained whenever get returns null for its key. Otherwise a null stored value fails
        // the test and equals decides.
        if (storedValue != value) {
            if (storedValue == null) {
                return false;
            }
            boolean equals = storedValue.equals(value);
            boolean equalValues = true;
            if (!equals) {
                return false;
            }
            return equalValues;
        } else {
            matched = true;
            return matched;
        }
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry)obj;
        if (contains(entry)) {
            map.remove(entry.getKey());
            return true;
        } else {
            return false;
        }
    }

    public EntrySet(ArraySortedMap sortedMap) {
        map = sortedMap;
    }

    @Override public final void clear() {
        map.clear();
    }

    @Override public final Iterator iterator() {
        return new EntryIterator(map);
    }

    @Override public final int size() {
        return map.size();
    }
}
