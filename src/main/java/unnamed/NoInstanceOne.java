/*
 * Holds no state; the int constructor ignores its argument and delegates privately.
 */
package unnamed;

public final class NoInstanceOne {
    public NoInstanceOne(final int nullMarker) {
        this();
    }

    private NoInstanceOne() {
    }
}
