/*
 * Draws a small Glance home-screen widget from a WidgetState. It shows a loading, error or content
 * layout inside one centered, padded column on the theme background. The caller supplies the
 * title, label and refresh button as composables. This code only arranges them and fills in the
 * localized strings.
 */
package com.dranelix.android.base.ui.widget.screens.small

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.widget.model.WidgetState
import com.dranelix.android.ui.compose.theme.defaultPadding
import com.dranelix.android.ui.compose.theme.halfPadding

/**
 * textWidth is read only in the loading layout, to size the placeholder bar.
 */
@Composable
fun YnapSmallWidget(
    state: WidgetState,
    widgetTitle: @Composable (Boolean) -> Unit,
    widgetLabel: @Composable (inRow: Boolean, text: String) -> Unit,
    refreshButton: @Composable () -> Unit,
    textWidth: Dp
) {
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(defaultPadding)
            .background(GlanceTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any state other than Loading, Error or Content leaves the column empty but still drawn
        // with its background.
        when (state) {
            is WidgetState.Loading -> Loading(widgetTitle = widgetTitle, textWidth = textWidth)
            is WidgetState.Error -> Error(refreshButton = refreshButton)
            is WidgetState.Content -> Content(
                state = state,
                widgetTitle = widgetTitle,
                widgetLabel = widgetLabel
            )
            else -> {}
        }
    }
}

@Composable
private fun Content(
    state: WidgetState.Content,
    widgetTitle: @Composable (Boolean) -> Unit,
    widgetLabel: @Composable (inRow: Boolean, text: String) -> Unit
) {
    // The title and the label are both passed false for inRow, because this layout stacks them
    // vertically.
    widgetTitle(false)
    Spacer(modifier = GlanceModifier.height(halfPadding))
    // numOfItems fills the format argument of widget_label, so with 3 items the label shows the
    // resource text with 3 in place of its placeholder.
    val label = LocalContext.current.getString(
        R.string.widget_label,
        state.numOfItems
    )
    widgetLabel(false, label)
}

/**
 * Error is declared on ColumnScope, so it can only be called inside a Column, such as the one
 * above.
 */
@Composable
private fun ColumnScope.Error(
    refreshButton: @Composable () -> Unit
) {
    val label = LocalContext.current.getString(R.string.error_generic)
    Text(text = label)
    Spacer(modifier = GlanceModifier.height(defaultPadding))
    refreshButton()
}

@Composable
private fun Loading(
    widgetTitle: @Composable (Boolean) -> Unit,
    textWidth: Dp
) {
    widgetTitle(false)
    // This gap uses defaultPadding, while Content uses halfPadding between the title and the
    // label.
    Spacer(modifier = GlanceModifier.height(defaultPadding))
    // Placeholder bar in place of the label while loading
    Spacer(
        modifier = GlanceModifier
            .height(20.dp)
            .width(textWidth)
            .background(GlanceTheme.colors.surfaceVariant)
            .cornerRadius(defaultPadding)
    )
}
