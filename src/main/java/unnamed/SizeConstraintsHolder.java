/*
 * Holds two integer state references for max height and width, each created from
 * Integer.MAX_VALUE.
 */
package unnamed;

public final class SizeConstraintsHolder implements SizeConstraints {
    public final IntStateRef maxHeight = androidx.compose.runtime.b.d(Integer.MAX_VALUE);
    public final IntStateRef maxWidth = androidx.compose.runtime.b.d(Integer.MAX_VALUE);
}
