/*
 * Walks an ArraySortedMap with a cursor that starts at -1. It reads entryList by index, then
 * switches to a lazily created iterator over overflowEntries once the cursor passes the list.
 * canRemove ties each remove to a preceding next.
 */
package app.cast;

import java.util.Iterator;
import java.util.Map;

// Iterates over the map's array entries first, then over its overflow entries.
public final class EntryIterator implements Iterator
{
    public int index;
    public Iterator overflowIterator;
    public boolean canRemove;
    public final ArraySortedMap map;

    public final Iterator getOverflowIterator()
    {
        if (overflowIterator == null) {
            overflowIterator = map.overflowEntries.entrySet().iterator();
        }
        return overflowIterator;
    }

    @Override
    public final boolean hasNext()
    {
        int i = index;
        boolean flag = true;
        if (i + 1 >= map.entryList.size()) {
            if (!map.overflowEntries.isEmpty()) {
                if (!getOverflowIterator().hasNext()) {
                    return false;
                }
            } else {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public final Object next()
    {
        canRemove = true;
        // next does not check hasNext; once the cursor is past the list it defers entirely to the
        // overflow iterator.
        int i = index + 1;
        index = i;
        return i < map.entryList.size() ? (Map.Entry) map.entryList.get(index) :
                (Map.Entry) getOverflowIterator().next();
    }

    @Override
    public final void remove()
    {
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        canRemove = false;
        map.checkMutable();
        if (index < map.entryList.size()) {
            // Removing shifts later entries down, so the cursor steps back: with [a, b, c] and b
            // just returned, index drops to 0 and the next call returns c.
            map.removeArrayEntryAt(index--);
        } else {
            getOverflowIterator().remove();
        }
    }

    public EntryIterator(ArraySortedMap sortedMap)
    {
        map = sortedMap;
        index = -1;
    }
}
