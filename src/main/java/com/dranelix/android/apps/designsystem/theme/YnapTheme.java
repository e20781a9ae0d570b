/*
 * Gives composable code read access to the design-system token sets (borders, colours, shapes,
 * sizes, spacing and typography) through one shared INSTANCE. Each getter casts the composer to
 * UiComposerImpl and consumes one composition local, so the result is whatever the nearest
 * enclosing provider supplied, such as YnapTheme in YnapThemeKt. The getters must therefore be
 * called during composition, inside that provider.
 */
package com.dranelix.android.apps.designsystem.theme;

import unnamed.ComposerRuntime;
import unnamed.RuntimeMarker;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;

public final class YnapTheme {
    public static final int $stable = 0;
    public static final YnapTheme INSTANCE = new YnapTheme();

    /**
     * Private so INSTANCE stays the only object; the class holds no state, so one shared instance
     * is enough.
     */
    private YnapTheme() {
    }

    public final YnapBorder getBorders(UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        RuntimeMarker marker = ComposerRuntime.marker;
        // The cast assumes the provider stored a YnapBorder under this local; any other type fails
        // here with ClassCastException.
        return (YnapBorder) composerImpl.consume(BordersKt.getLocalBorder());
    }

    public final YnapColors getColors(UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        RuntimeMarker marker = ComposerRuntime.marker;
        return (YnapColors) composerImpl.consume(ColorsKt.getLocalColors());
    }

    public final YnapShapes getShapes(UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        RuntimeMarker marker = ComposerRuntime.marker;
        return (YnapShapes) composerImpl.consume(ShapesKt.getLocalShapes());
    }

    public final YnapSizes getSizes(UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        RuntimeMarker marker = ComposerRuntime.marker;
        return (YnapSizes) composerImpl.consume(SizesKt.getLocalSizes());
    }

    public final YnapSpacing getSpacing(UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        RuntimeMarker marker = ComposerRuntime.marker;
        return (YnapSpacing) composerImpl.consume(SpacingKt.getLocalSpacing());
    }

    public final YnapTypographySystem getTypography(UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        RuntimeMarker marker = ComposerRuntime.marker;
        return (YnapTypographySystem) composerImpl.consume(TypographySystemKt.getLocalTypography());
    }
}
