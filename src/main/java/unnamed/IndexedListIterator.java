/*
 * Bidirectional iterator over a ReadOnlyList by index: the cursor stays between 0 and the size
 * captured at construction, next reads then advances, and previous steps back then reads.
 */
package unnamed;

public final class IndexedListIterator extends ListIteratorBase {
    public final ReadOnlyList list;
    /**
     * Captured once, so hasNext keeps using the list's size at construction time.
     */
    public final int size;
    public int position;

    public IndexedListIterator(final ReadOnlyList list, final int startIndex) {
        super();
        final int listSize = list.size();
        // The start index may equal the size: for size 3, a start of 3 is valid and only previous
        // works, while -1 or 4 throw.
        if (startIndex < 0 || startIndex > listSize) {
            final int requested = startIndex;
            Failures.throwIndexOutOfBounds(IndexMessages.format(requested, listSize, "index"));
            throw null;
        }
        this.size = listSize;
        this.position = startIndex;
        this.list = list;
    }

    public final Object getElement(final int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean hasNext() {
        final int current = this.position;
        final int end = this.size;
        return current < end;
    }

    @Override
    public final boolean hasPrevious() {
        final int current = this.position;
        return current > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            final int currentIndex = this.position;
            this.position = currentIndex + 1;
            // From position 1, next returns element 1 and leaves the cursor at 2; a following
            // previous returns element 1 again.
            return this.getElement(currentIndex);
        }
        Preconditions2.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            final int newIndex = this.position - 1;
            this.position = newIndex;
            return this.getElement(newIndex);
        }
        Preconditions2.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
