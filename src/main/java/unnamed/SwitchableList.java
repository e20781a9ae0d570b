/*
 * Implements List over one of two backing stores chosen by id: 0 routes every call to an
 * ArrayStorage, any other value to a RingBuffer, and backing must be of the matching type. Most
 * methods are a switch that forwards to the store. Index insertion, bulk edits, lastIndexOf,
 * retainAll and set work on the store's elements array and size field directly. Iterators and
 * sub-lists are built over this list with a mode flag of 0 or 1 that mirrors the same split.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SwitchableList implements List, CollectionMarker {
    /**
     * 0 selects the ArrayStorage path; every other value, negative included, selects the
     * RingBuffer path.
     */
    public final int id;
    /**
     * Cast to the id's store on each call, so a mismatch surfaces as ClassCastException at first
     * use.
     */
    public final Object backing;

    public SwitchableList(int id, Object backing) {
        this.id = id;
        this.backing = backing;
    }

    @Override
    public final void add(int i, Object obj) {
        int size;
        Object[] objArr;

        switch (id) {
            case 0:
                ArrayStorage arrayStorage = (ArrayStorage) backing;
                // Inserting at size is allowed and appends; any index outside 0..size goes to
                // throwIndexError.
                if (i >= 0 && i <= arrayStorage.size) {
                    size = arrayStorage.size + 1;
                    objArr = arrayStorage.elements;
                    // Grow only when capacity falls short of size plus one.
                    if (objArr.length < size) {
                        arrayStorage.grow(size, objArr);
                    }
                    // Re-read after grow, which is handed the old array and may leave a different
                    // one in elements; writing through the stale reference would lose the element.
                    objArr = arrayStorage.elements;
                    size = arrayStorage.size;
                    // For [a,b,c] and i=1 the tail b,c moves to slots 2 and 3 and x is written at
                    // 1, giving [a,x,b,c] with size 4; at i equal to size no shift is needed.
                    if (i != size) {
                        // shift the tail one slot to the right
                        ArrayHelpers.copyInto(i + 1, i, size, objArr, objArr);
                    }
                    objArr[i] = obj;
                    arrayStorage.size++;
                    return;
                }
                arrayStorage.throwIndexError(i);
                // throw null only ends this path for the compiler, and would raise
                // NullPointerException if throwIndexError ever returned.
                throw null;
            default:
                ((RingBuffer) backing).insert(i, obj);
                return;
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        int i2;

        switch (id) {
            case 0:
                // getClass null-checks the collection before the range test.
                collection.getClass();
                ArrayStorage arrayStorage = (ArrayStorage) backing;
                if (i < 0 || i > arrayStorage.size) {
                    arrayStorage.throwIndexError(i);
                    throw null;
                }
                // Empty input returns false with no growth or shift.
                if (collection.isEmpty()) {
                    return false;
                }
                // Required capacity is the old size plus the incoming count.
                i2 = collection.size() + arrayStorage.size;
                Object[] objArr = arrayStorage.elements;
                if (objArr.length < i2) {
                    arrayStorage.grow(i2, objArr);
                }
                objArr = arrayStorage.elements;
                if (i != arrayStorage.size) {
                    // make room for the inserted elements
                    ArrayHelpers.copyInto(collection.size() + i, i, arrayStorage.size, objArr, objArr);
                }
                i2 = 0;
                // i2 counts written elements and each goes to slot i plus i2; a negative counter
                // means the int wrapped, which throwOverflow reports.
                for (Object obj : collection) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsThrower.throwOverflow();
                        throw null;
                    }
                    objArr[i2 + i] = obj;
                    i2 = i3;
                }
                // Size grows only after all writes. For [a,b] and addAll(1,[x,y]), b moves to slot
                // 3, x and y fill 1 and 2, and size becomes 4.
                i2 = arrayStorage.size;
                arrayStorage.size = collection.size() + i2;
                return true;
            default:
                return ((RingBuffer) backing).addAllAt(i, collection);
        }
    }

    @Override
    public final void clear() {
        switch (id) {
            case 0:
                ((ArrayStorage) backing).clear();
                return;
            default:
                ((RingBuffer) backing).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (id) {
            case 0:
                // Membership is a linear indexOf scan.
                return ((ArrayStorage) backing).indexOf(obj) >= 0;
            default:
                return ((RingBuffer) backing).contains(obj);
        }
    }

    /**
     * An empty collection yields true; the scan stops at the first element not found.
     */
    @Override
    public final boolean containsAll(Collection collection) {
        switch (id) {
            case 0:
                collection.getClass();
                ArrayStorage arrayStorage = (ArrayStorage) backing;
                for (Object obj : collection) {
                    if (arrayStorage.indexOf(obj) < 0) {
                        return false;
                    }
                }
                return true;
            default:
                RingBuffer ringBuffer = (RingBuffer) backing;
                for (Object obj : collection) {
                    if (!ringBuffer.contains(obj)) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public final Object get(int i) {
        switch (id) {
            case 0:
                // The index is checked against this list's size, not the array length, so slots
                // past size are never returned.
                IndexChecker.checkElementIndex(i, this);
                return ((ArrayStorage) backing).get(i);
            default:
                BufferIndexChecker.checkElementIndex(i, this);
                // This path reads elements[i] directly, so list index i is array slot i.
                return ((RingBuffer) backing).elements[i];
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (id) {
            case 0:
                return ((ArrayStorage) backing).indexOf(obj);
            default:
                return ((RingBuffer) backing).indexOf(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (id) {
            case 0:
                return ((ArrayStorage) backing).isEmpty();
            default:
                return ((RingBuffer) backing).size == 0;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (id) {
            case 0:
                // The third argument is the mode flag, 0 for ArrayStorage and 1 otherwise;
                // iteration starts at index 0.
                return new ListIteratorImpl(this, 0, 0);
            default:
                return new ListIteratorImpl(this, 0, 1);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        Object[] objArr;
        int i;
        switch (id) {
            case 0:
                ArrayStorage arrayStorage = (ArrayStorage) backing;
                objArr = arrayStorage.elements;
                i = arrayStorage.size;
                // Scans from size-1 down to 0, matching null by identity and anything else with
                // obj.equals. It returns -1 when nothing matches or the list is empty; [a,b,a]
                // gives 2 for a.
                if (obj == null) {
                    for (i -= 1; i > -1; i--) {
                        if (objArr[i] == null) {
                            return i;
                        }
                    }
                } else {
                    for (i -= 1; i > -1; i--) {
                        if (obj.equals(objArr[i])) {
                            return i;
                        }
                    }
                }
                return -1;
            default:
                RingBuffer ringBuffer = (RingBuffer) backing;
                i = ringBuffer.size - 1;
                objArr = ringBuffer.elements;
                // Same backward scan, using EqualityUtils.areEqual in place of the null split.
                for (; i >= 0; i--) {
                    if (EqualityUtils.areEqual(obj, objArr[i])) {
                        return i;
                    }
                }
                return -1;
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (id) {
            case 0:
                return new ListIteratorImpl(this, 0, 0);
            default:
                return new ListIteratorImpl(this, 0, 1);
        }
    }

    @Override
    public final Object remove(int i) {
        switch (id) {
            case 0:
                // After the index check, returns the element removeAt took out.
                IndexChecker.checkElementIndex(i, this);
                return ((ArrayStorage) backing).removeAt(i);
            default:
                BufferIndexChecker.checkElementIndex(i, this);
                return ((RingBuffer) backing).removeAt(i);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (id) {
            case 0:
                collection.getClass();
                ArrayStorage arrayStorage = (ArrayStorage) backing;
                // The result only says whether the size changed, not how many elements went.
                int i = arrayStorage.size;
                for (Object obj : (Iterable) collection) {
                    arrayStorage.remove(obj);
                }
                if (i == arrayStorage.size) {
                    return false;
                }
                return true;
            default:
                RingBuffer ringBuffer = (RingBuffer) backing;
                // An empty collection returns false without touching the buffer.
                if (!collection.isEmpty()) {
                    int i2 = ringBuffer.size;
                    for (Object obj : collection) {
                        ringBuffer.remove(obj);
                    }
                    if (i2 != ringBuffer.size) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int originalSize;
        switch (id) {
            case 0:
                collection.getClass();
                ArrayStorage arrayStorage = (ArrayStorage) backing;
                originalSize = arrayStorage.size;
                Object[] objArr = arrayStorage.elements;
                // Walking backwards keeps indices valid, since removing slot i shifts only slots
                // already visited. For [a,b,c] retaining {b}, c and then a are removed and true is
                // returned.
                for (int i = originalSize - 1; i > -1; i--) {
                    if (!collection.contains(objArr[i])) {
                        arrayStorage.removeAt(i);
                    }
                }
                return originalSize != arrayStorage.size;
            default:
                RingBuffer ringBuffer = (RingBuffer) backing;
                originalSize = ringBuffer.size;
                // Same backward walk, reading the buffer's current elements array on each step.
                for (int i = originalSize - 1; i > -1; i--) {
                    if (!collection.contains(ringBuffer.elements[i])) {
                        ringBuffer.removeAt(i);
                    }
                }
                return originalSize != ringBuffer.size;
        }
    }

    @Override
    public final Object set(int i, Object obj) {
        Object[] objArr;
        switch (id) {
            case 0:
                // After the shared index check, this path repeats its own bound test with
                // throwSetIndexError.
                IndexChecker.checkElementIndex(i, this);
                ArrayStorage arrayStorage = (ArrayStorage) backing;
                if (i < 0 || i >= arrayStorage.size) {
                    arrayStorage.throwSetIndexError(i);
                    throw null;
                }
                objArr = arrayStorage.elements;
                Object obj2 = objArr[i];
                objArr[i] = obj;
                // Returns the element that was replaced.
                return obj2;
            default:
                BufferIndexChecker.checkElementIndex(i, this);
                // Writes slot i directly, as get reads it.
                objArr = ((RingBuffer) backing).elements;
                Object obj3 = objArr[i];
                objArr[i] = obj;
                return obj3;
        }
    }

    @Override
    public final int size() {
        switch (id) {
            case 0:
                return ((ArrayStorage) backing).size;
            default:
                return ((RingBuffer) backing).size;
        }
    }

    @Override
    public final List subList(int i, int i2) {
        switch (id) {
            case 0:
                IndexChecker.checkRangeIndexes(i, i2, this);
                // After the bounds check, the view is built over this list with the matching mode
                // flag.
                return new SubListView(this, i, i2, 0);
            default:
                BufferIndexChecker.checkRangeIndexes(i, i2, this);
                return new SubListView(this, i, i2, 1);
        }
    }

    @Override
    public final Object[] toArray(Object[] tArr) {
        switch (id) {
            case 0:
                // This path null-checks the target array before copying; both paths use the same
                // helper.
                tArr.getClass();
                return CollectionArrays.toArray(this, tArr);
            default:
                return CollectionArrays.toArray(this, tArr);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (id) {
            case 0:
                return CollectionArrays.toArray(this);
            default:
                return CollectionArrays.toArray(this);
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (id) {
            case 0:
                // The start index reaches the iterator without a check here.
                return new ListIteratorImpl(this, i, 0);
            default:
                return new ListIteratorImpl(this, i, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (id) {
            case 0:
                return ((ArrayStorage) backing).remove(obj);
            default:
                return ((RingBuffer) backing).remove(obj);
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (id) {
            case 0:
                ((ArrayStorage) backing).add(obj);
                // Always returns true once the add call returns.
                return true;
            default:
                ((RingBuffer) backing).add(obj);
                return true;
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (id) {
            case 0:
                collection.getClass();
                ArrayStorage arrayStorage = (ArrayStorage) backing;
                int i = arrayStorage.size;
                for (Object obj : (Iterable) collection) {
                    arrayStorage.add(obj);
                }
                // Appends one element at a time and returns whether the size moved, so empty input
                // gives false.
                return i != arrayStorage.size;
            default:
                RingBuffer ringBuffer = (RingBuffer) backing;
                // Appends by inserting at the current size.
                return ringBuffer.addAllAt(ringBuffer.size, collection);
        }
    }
}
