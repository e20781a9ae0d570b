/*
 * Builds a Glance widget colour set from the brand theme and provides it around widget content.
 * YnapGlanceTheme converts the brand colours to a Material scheme, copies 26 of its colours into
 * WidgetColorProviders and adds one derived widget background, computed by shifting the tone of
 * the secondary container colour in HCT space. The content then runs inside a remembered lambda,
 * and a restart block lets the runtime run the theme again; restartYnapGlanceTheme re-enters it
 * with the force bit set.
 */
package com.dranelix.android.apps.designsystem.theme;

import com.dranelix.android.apps.designsystem.NapThemeKt;

import unnamed.ChangedFlags;
import unnamed.ColorScratch;
import unnamed.ComposableLambdas;
import unnamed.ComposeUtils;
import unnamed.ComposerRuntime;
import unnamed.ContentLambda;
import unnamed.FixedColor;
import unnamed.HctConversions;
import unnamed.MaterialColorScheme;
import unnamed.OpenDetailsListener;
import unnamed.RangeUtils;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.RuntimeMarker;
import unnamed.ToneUtils;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UnitResult;
import unnamed.ViewingSetup;
import unnamed.WidgetColorProviders;

public final class YnapWidgetThemeKt {
    public static final void YnapGlanceTheme(final OpenDetailsListener content, UiComposer composer, final int changed) {
        int dirty;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1607802218);
        // Bits 4 and 2 report whether content changed by instance; they are computed only when the
        // caller left them unset.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipped only when content is unchanged (2) and the force bit 1 is clear: dirty & 3 equal
        // to 2 skips, 3 runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            RuntimeMarker marker = ComposerRuntime.marker;
            MaterialColorScheme materialColorScheme = ((BrandTheme) composerImpl.consume(NapThemeKt.getLocalBrandTheme())).getColors().toMaterialColorScheme();
            // Widget background: the secondary container colour with its tone shifted
            float[] hct = {0.0F, 0.0F, 0.0F};
            // The Compose colour is packed into an ARGB int, the form the HCT and L* helpers take.
            int secondaryContainerArgb = ComposeUtils.toArgb(materialColorScheme.secondaryContainer);
            ThreadLocal buffers = ColorScratch.buffers;
            HctConversions.argbToHct(secondaryContainerArgb, ViewingSetup.defaults, null, hct);
            // Tone is taken as the L* lightness of the colour, on a 0 to 100 scale.
            float tone = ToneUtils.lstarFromArgb(secondaryContainerArgb);
            hct[2] = tone;
            // Light colours move 5 tone units up and dark ones 10 down, clamped to 0..100: tone 60
            // gives 65, tone 30 gives 20, tone 4 gives -6 clamped to 0, and tone 98 gives 103
            // clamped to 100.
            float shiftedTone = RangeUtils.coerceIn(tone + (tone > 50.0F ? 5.0F : -10.0F), 0.0F, 100.0F);
            // Hue and chroma come from the original colour; only the tone differs.
            long widgetBackground = ComposeUtils.colorOf(HctConversions.hctToArgb(hct[0], hct[1], shiftedTone));
            // The providers are positional, so the argument order (for instance error,
            // errorContainer, onError, onErrorContainer) must match the constructor; the derived
            // background is passed last.
            ComposeUtils.provideGlanceColors(new WidgetColorProviders(new FixedColor(materialColorScheme.primary), new FixedColor(materialColorScheme.onPrimary), new FixedColor(materialColorScheme.primaryContainer), new FixedColor(materialColorScheme.onPrimaryContainer), new FixedColor(materialColorScheme.secondary), new FixedColor(materialColorScheme.onSecondary), new FixedColor(materialColorScheme.secondaryContainer), new FixedColor(materialColorScheme.onSecondaryContainer), new FixedColor(materialColorScheme.tertiary), new FixedColor(materialColorScheme.onTertiary), new FixedColor(materialColorScheme.tertiaryContainer), new FixedColor(materialColorScheme.onTertiaryContainer), new FixedColor(materialColorScheme.error), new FixedColor(materialColorScheme.errorContainer), new FixedColor(materialColorScheme.onError), new FixedColor(materialColorScheme.onErrorContainer), new FixedColor(materialColorScheme.background), new FixedColor(materialColorScheme.onBackground), new FixedColor(materialColorScheme.surface), new FixedColor(materialColorScheme.onSurface), new FixedColor(materialColorScheme.surfaceVariant), new FixedColor(materialColorScheme.onSurfaceVariant), new FixedColor(materialColorScheme.outline), new FixedColor(materialColorScheme.inverseOnSurface), new FixedColor(materialColorScheme.inverseSurface), new FixedColor(materialColorScheme.inversePrimary), new FixedColor(widgetBackground)), ComposableLambdas.remember(-1765826995, composerImpl, new ContentLambda(3, content)), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RestartLambda(content, changed, 13);
        }
    }

    private static final UnitResult YnapGlanceTheme$lambda$0(OpenDetailsListener content, UiComposer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            RuntimeMarker marker = ComposerRuntime.marker;
            content.invoke(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult YnapGlanceTheme$lambda$1(OpenDetailsListener content, int changed, UiComposer composer, int restartChanged) {
        YnapGlanceTheme(content, composer, ChangedFlags.update(changed | 1));
        return UnitResult.INSTANCE;
    }

    /**
     * Re-enters YnapGlanceTheme with changed | 1 so the restarted pass is flagged to run its body.
     */
    public static UnitResult restartYnapGlanceTheme(OpenDetailsListener content, int changed, UiComposer composer, int restartChanged) {
        return YnapGlanceTheme$lambda$1(content, changed, composer, restartChanged);
    }

    public static UnitResult invokeGlanceContent(OpenDetailsListener content, UiComposer composer, int changed) {
        return YnapGlanceTheme$lambda$0(content, composer, changed);
    }
}
