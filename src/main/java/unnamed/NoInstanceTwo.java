/*
 * Holds no state; the int constructor ignores its argument and delegates privately.
 */
package unnamed;

public final class NoInstanceTwo {
    public NoInstanceTwo(final int nullMarker) {
        this();
    }

    private NoInstanceTwo() {
    }
}
