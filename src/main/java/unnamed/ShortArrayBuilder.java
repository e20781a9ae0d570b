/*
 * Collects shorts in a growable array; toArray returns only the first size entries.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends FlexibleBuffer {
    public short[] buffer;
    public int size;

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object toArray() {
        return Arrays.copyOf(buffer, size);
    }

    @Override
    public final void ensureCapacity(int desired) {
        short[] local = buffer;
        // Grows to the larger of double the current length and desired. From length 8, a desired
        // size of 20 gives 20 and a desired size of 10 gives 16.
        if (local.length < desired) {
            int newLen = local.length * 2;
            buffer = Arrays.copyOf(buffer, newLen < desired ? desired : newLen);
        }
    }
}
