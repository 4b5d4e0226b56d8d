/*
 * Read-only bidirectional list iterator with a fixed size and a cursor, index, that sits between
 * elements. next reads at the cursor and then advances it, while previous steps back and then
 * reads. Both read through backingList after casting this to BackedListIterator, so concrete
 * instances must be that subclass. add and set always throw.
 */
package app.cast;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class CastListIterator extends ReadOnlyIterator implements ListIterator
{
    public final int size;
    public int index;

    public CastListIterator(int size, int position)
    {
        super(0);
        IndexChecks.checkPositionIndex(position, size);
        this.size = size;
        index = position;
    }

    @Override
    public final Object next()
    {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // With size 3 and index 2, next returns element 2 and leaves index at 3, where hasNext is
        // false and previousIndex is 2.
        int i = index;
        index = i + 1;
        return ((BackedListIterator) this).backingList.get(i);
    }

    @Override
    public final Object previous()
    {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = index - 1;
        index = i;
        return ((BackedListIterator) this).backingList.get(i);
    }

    @Override
    public final void add(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext()
    {
        return index < size;
    }

    @Override
    public final boolean hasPrevious()
    {
        return index > 0;
    }

    @Override
    public final int nextIndex()
    {
        return index;
    }

    @Override
    public final int previousIndex()
    {
        return index - 1;
    }

    @Override
    public final void set(Object obj)
    {
        throw new UnsupportedOperationException();
    }
}
