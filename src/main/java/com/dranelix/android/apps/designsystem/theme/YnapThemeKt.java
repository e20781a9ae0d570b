/*
 * Wraps content in the brand theme: YnapTheme resolves dark mode, picks the matching brand theme,
 * provides its six token sets plus a direction-aware text style as composition locals, and runs
 * the content inside a Material theme built from the same brand theme. The private lambda methods
 * are the bodies of the nested composable blocks and of the restart block, reached through the
 * public wrappers. Change bits in changed and dirty decide whether a pass may be skipped.
 */
package com.dranelix.android.apps.designsystem.theme;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dranelix.android.apps.designsystem.NapThemeKt;
import com.dranelix.android.apps.utils.extensions.ContextExtensions;

import unnamed.ChangedFlags;
import unnamed.ComposableLambdas;
import unnamed.ComposeUtils;
import unnamed.ComposerRuntime;
import unnamed.ContentLambda;
import unnamed.MaterialThemes;
import unnamed.MultiLambda;
import unnamed.OpenDetailsListener;
import unnamed.ProvidedLocal;
import unnamed.RestartScope;
import unnamed.RuntimeMarker;
import unnamed.TextDirectionValue;
import unnamed.TextLocals;
import unnamed.TextStyleValue;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UnitResult;

public final class YnapThemeKt {
    /**
     * darkTheme is a defaultable parameter: bit 1 of defaults means the caller omitted it, and the
     * value is then read from the configuration.
     */
    public static final void YnapTheme(boolean darkTheme, final OpenDetailsListener content, UiComposer composer, final int changed, final int defaults) {
        int dirty;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(853563394);
        // Bits 4 and 2 record darkTheme's state; when the caller left them unset they are computed
        // here, and an omitted (defaulted) value is always reported as unchanged (2).
        if ((changed & 6) == 0) {
            dirty = (defaults & 1) == 0 && composerImpl.changed(darkTheme) ? 4 : 2;
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // Bits 32 and 16 do the same for content, comparing by instance rather than by equality.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // 19 masks the force bit and both unchanged bits; a result of 18 means both parameters are
        // unchanged and nothing is forced, so the body may be skipped. Example: dirty 0b10010 (18)
        // skips, while 0b10011 (19) runs because bit 1 forces it.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composerImpl.startDefaults();
            // On a restart (bit 1 set) with valid defaults, the default block is skipped and the
            // darkTheme passed in by the restart block is kept, so the configuration is not read
            // again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                int skippedDefaults = defaults & 1;
            } else if ((defaults & 1) != 0) {
                // uiMode & 48 keeps the night bits of Configuration.uiMode and 32 means night; for
                // example uiMode 0x21 gives 32 and selects dark, while 0x11 gives 16 and selects
                // light.
                RuntimeMarker marker = ComposerRuntime.marker;
                // Default follows the system night mode
                darkTheme = (((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
            }
            composerImpl.endDefaults();
            RuntimeMarker marker = ComposerRuntime.marker;
            BrandTheme brandWhite;
            if (darkTheme) {
                composerImpl.startReplaceGroup(-1994148747);
                brandWhite = (BrandTheme) composerImpl.consume(NapThemeKt.getLocalBrandDarkTheme());
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1994100263);
                brandWhite = (BrandTheme) composerImpl.consume(NapThemeKt.getLocalBrandTheme());
                composerImpl.endGroup(false);
            }
            final TextStyleValue defaultLocalTextStyle = (TextStyleValue) composerImpl.consume(TextLocals.localTextStyle);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final int textDirection = ContextExtensions.isRTL(context) ? TextDirectionValue.RTL : TextDirectionValue.LTR;
            final TextStyleValue mergedLocalTextStyle = TextStyleValue.copy(defaultLocalTextStyle, 0L, 0L, null, null, 0L, 0, textDirection, 0L, null, null, 0, 16711679);
            // The six brand token sets and the merged text style are provided together; the
            // content is wrapped in a remembered lambda built with the chosen brand theme and
            // content, so the token locals and the Material theme beneath come from one source.
            ComposeUtils.provideLocals(new ProvidedLocal[]{ColorsKt.getLocalColors().a(brandWhite.getColors()), TypographySystemKt.getLocalTypography().a(brandWhite.getTypography()), ShapesKt.getLocalShapes().a(brandWhite.getShapes()), SpacingKt.getLocalSpacing().a(brandWhite.getSpacing()), BordersKt.getLocalBorder().a(brandWhite.getBorder()), SizesKt.getLocalSizes().a(brandWhite.getSizes()), TextLocals.localTextStyle.a(mergedLocalTextStyle)}, ComposableLambdas.remember(964733762, composerImpl, new MultiLambda(28, brandWhite, content)), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // darkTheme may have been reassigned above, so an effectively final copy is captured;
            // the restart then replays the resolved value instead of deriving it again.
            boolean finalDarkTheme = darkTheme;
            restartScope.updateBlock = (restartComposer, restartChanged) -> restartYnapTheme(finalDarkTheme, content, changed, defaults, (UiComposer) restartComposer, (Integer) restartChanged);
        }
    }

    private static final UnitResult YnapTheme$lambda$0(BrandTheme brandTheme, OpenDetailsListener content, UiComposer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            RuntimeMarker marker = ComposerRuntime.marker;
            MaterialThemes.apply(brandTheme.getColors().toMaterialColorScheme(), null, brandTheme.getTypography().getPrimary().toMaterialTypography(), ComposableLambdas.remember(-1406705938, composerImpl, new ContentLambda(2, content)), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult YnapTheme$lambda$0$0(OpenDetailsListener content, UiComposer composer, int changed) {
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

    private static final UnitResult YnapTheme$lambda$1(boolean darkTheme, OpenDetailsListener content, int changed, int defaults, UiComposer composer, int restartChanged) {
        // OR-ing 1 sets the force bit before ChangedFlags.update, so the restarted pass is flagged
        // to run its body with the same defaults mask.
        YnapTheme(darkTheme, content, composer, ChangedFlags.update(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    public static UnitResult invokeContent(OpenDetailsListener content, UiComposer composer, int changed) {
        return YnapTheme$lambda$0$0(content, composer, changed);
    }

    public static UnitResult materialThemeContent(BrandTheme brandTheme, OpenDetailsListener content, UiComposer composer, int changed) {
        return YnapTheme$lambda$0(brandTheme, content, composer, changed);
    }

    public static UnitResult restartYnapTheme(boolean darkTheme, OpenDetailsListener content, int changed, int defaults, UiComposer composer, int restartChanged) {
        return YnapTheme$lambda$1(darkTheme, content, changed, defaults, composer, restartChanged);
    }
}
