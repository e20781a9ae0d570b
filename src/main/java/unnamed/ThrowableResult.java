/*
 * A TaggedResult that carries its causing throwable plus an integer tag.
 */
package unnamed;

public final class ThrowableResult extends TaggedResult {
    public final Throwable cause;

    public ThrowableResult(Throwable cause, int i) {
        cause.getClass();
        super(i);
        this.cause = cause;
    }
}
