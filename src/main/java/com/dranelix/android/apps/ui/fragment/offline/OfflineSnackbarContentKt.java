/*
 * Draws a fixed-height offline warning bar as a composable: a full-width row on the error
 * container colour holding a warning icon, a spacer and one line of message text taken from the
 * string resource passed in. OfflineSnackbarContent runs inside a restart group on the given
 * composer and skips its body when the change flags allow it. On exit it gives the restart scope a
 * block that goes back through onRecompose and recompose to call it again with the same resource
 * id.
 */
package com.dranelix.android.apps.ui.fragment.offline;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.designsystem.theme.YnapTheme;

import unnamed.AlignmentValues;
import unnamed.Arrangements;
import unnamed.ChangedFlags;
import unnamed.CompositionKey;
import unnamed.CompositionKeys;
import unnamed.EmptyModifier;
import unnamed.FillModifier;
import unnamed.IconComposables;
import unnamed.ImagePainter;
import unnamed.LocalsMap;
import unnamed.ModifierOps;
import unnamed.NodeConstructor;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.PainterResources;
import unnamed.RectShape;
import unnamed.RestartScope;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.RowScopeImpl;
import unnamed.SizeModifiers;
import unnamed.SpacerComposables;
import unnamed.StringResources;
import unnamed.StyleValue;
import unnamed.StyleValues;
import unnamed.TextComposables;
import unnamed.TextStyleSpec;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.VerticalAlignment;

public final class OfflineSnackbarContentKt {
    /**
     * textRes must be a string resource id. The bits of changed in mask 6 describe whether textRes
     * is known to have changed.
     */
    public static final void OfflineSnackbarContent(int textRes, UiComposer composer, int changed) {
        int dirty = changed;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1460573371);
        // When the caller left the textRes bits unset, the composer is asked whether textRes
        // differs from last time: a change yields 4 and no change yields 2. Example: changed 0
        // with the same id as before gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(textRes) ? 4 : 2) | changed;
        }
        // With dirty 2, dirty & 3 equals 2, so the second argument is false and the body may be
        // skipped. A dirty of 4 makes it true. recompose sets bit 1, which is passed as the first
        // argument.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            CompositionKey key = CompositionKeys.DEFAULT;
            EmptyModifier modifier = UiModifier.EMPTY;
            FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            StyleValue style = StyleValues.DEFAULT;
            // The height is fixed at 60 on top of the full-width modifier, so the bar keeps one
            // size whatever message it shows.
            UiModifier heightModifier = SizeModifiers.height(fillMaxWidth, 60.0F);
            YnapTheme theme = YnapTheme.INSTANCE;
            // Full-width bar on the error container colour, padded horizontally
            UiModifier rowModifier = PaddingModifiers.padding(ModifierOps.background(heightModifier,
                    theme.getColors(composerImpl, 6).getErrorContainer_0d7_KjU(), RectShape.INSTANCE),
                    theme.getSpacing(composerImpl, 6).getM_D9Ej5fM(), 0.0F, 2);
            VerticalAlignment alignment = AlignmentValues.CENTER_VERTICALLY;
            // Children are placed from the start edge and centred vertically, so the icon and the
            // text share one vertical centre line.
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.START, alignment, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            // The padded, coloured modifier is materialized against the composer before the node
            // starts, and the node below stores that result.
            UiModifier materialized = ModifierOps.materialize(composerImpl, rowModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // Emit the row node, creating it on first composition and reusing it otherwise
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // These setters run in this order on both new and reused nodes. The modifier is
            // applied last, after init.
            NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, locals);
            NodeUpdater.setKeyHash(composerImpl, keyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.init(composerImpl, NodeSetters.INIT);
            NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // Warning icon, a spacer and the message text
            ImagePainter painter = PainterResources.painterResource(R.drawable.ic_warning, composerImpl, 0);
            // The same error colour tints the icon and the text. The same M spacing serves as the
            // row padding and as the gap after the icon.
            long errorColor = theme.getColors(composerImpl, 6).getError_0d7_KjU();
            IconComposables.icon(painter, null,
                    SizeModifiers.size(modifier, theme.getSizes(composerImpl, 6).getIconSize_D9Ej5fM()), errorColor,
                    composerImpl, 56, 0);
            SpacerComposables.spacer(composerImpl,
                    SizeModifiers.width(modifier, theme.getSpacing(composerImpl, 6).getM_D9Ej5fM()));
            // The text is read from textRes on every pass that runs, so a new id passed in shows a
            // new message.
            String text = StringResources.stringResource(composerImpl, textRes);
            TextStyleSpec bodyMedium = theme.getTypography(composerImpl, 6).getPrimary().getBodyMedium();
            TextComposables.text(text, null, theme.getColors(composerImpl, 6).getError_0d7_KjU(), 0L, null, null, 0L,
                    null, null, 0L, 0, false, 2, 0, null, bodyMedium, composerImpl, 0, 24576, 114682);
            // Closes the row node opened by startNode, after the icon, spacer and text have been
            // emitted.
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        // endRestartGroup can return null, and then no recompose block is installed.
        if (scope != null) {
            // Re-run this composable with the same arguments on recomposition
            scope.block = (composerArg, changedArg) -> onRecompose(textRes, changed, (UiComposer) composerArg,
                    (Integer) changedArg);
        }
    }

    private static final UnitValue recompose(int textRes, int changed, UiComposer composer, int flags) {
        // Passes the original changed flags with bit 1 set, run through ChangedFlags.update, so
        // the rerun goes through the first argument of shouldExecute.
        OfflineSnackbarContent(textRes, composer, ChangedFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * The restart block calls this. It forwards every argument unchanged to recompose.
     */
    public static UnitValue onRecompose(int textRes, int changed, UiComposer composer, int flags) {
        return recompose(textRes, changed, composer, flags);
    }
}
