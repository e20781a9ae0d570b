/*
 * Starts a drawable transition that lasts a fixed, positive number of milliseconds, built from a
 * request context and a drawable source.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DurationDrawableTransition implements Transition {

    public final RequestContext context;
    public final DrawableSource source;
    public final int durationMillis;

    public DurationDrawableTransition(RequestContext requestContext, DrawableSource drawableSource, int durationMillis) {
        context = requestContext;
        source = drawableSource;
        this.durationMillis = durationMillis;
        // Fields are already assigned when this check runs. The throw null after the fail call
        // makes sure the constructor cannot complete normally for zero or negative durations.
        if (durationMillis <= 0) {
            ExceptionUtils.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final void start() {
        // Raises NullPointerException early when context is null.
        context.getClass();
        Drawable drawable = source.getDrawable();
        DrawableMetadata metadata = source.getInfo().metadata;
        boolean isPlaceholderDrawable = source instanceof PlaceholderDrawable;
        // The final flag is true unless the source is a PlaceholderDrawable whose enabled field is
        // true.
        new DrawableTransitionState(drawable, metadata, durationMillis, !isPlaceholderDrawable || !((PlaceholderDrawable) source).enabled);
        // Placeholder and fallback sources return here. Every other source type goes on to
        // UnreachableHandler.handle.
        if (isPlaceholderDrawable || (source instanceof FallbackSource)) {
            return;
        }
        UnreachableHandler.handle();
    }

}
