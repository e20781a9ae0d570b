/*
 * Makes a new CrossFadeTransition for each request. Every instance is equal to every other and
 * shares one hash code, so any two are interchangeable as keys.
 */
package unnamed;

public final class TransitionFactory implements TransitionProvider {
    @Override
    public final Transition create(RequestContext context, DrawableSource drawableSource) {
        return new CrossFadeTransition(context, drawableSource);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TransitionFactory;
    }

    @Override
    public final int hashCode() {
        return TransitionFactory.class.hashCode();
    }
}
