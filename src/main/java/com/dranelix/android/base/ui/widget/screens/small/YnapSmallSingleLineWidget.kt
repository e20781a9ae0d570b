/*
 * Draws a small Glance app widget whose body depends on the WidgetState it is given. The loading
 * state shows the title over a grey placeholder bar, the error state shows a generic message and a
 * refresh button, and the content state shows the title over a label built from the item count.
 * The caller supplies the title, label and refresh composables plus the text column width. Any
 * other state leaves the padded background empty.
 */
package com.dranelix.android.base.ui.widget.screens.small

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.background
import androidx.glance.text.Text
import androidx.glance.GlanceTheme
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.widget.model.WidgetState
import com.dranelix.android.ui.compose.theme.defaultPadding
import com.dranelix.android.ui.compose.theme.halfPadding
import com.dranelix.android.ui.compose.theme.quarterPadding

/**
 * Every call in this file passes true for whiteTextColor. textWidth sets the width of the text
 * column in both loading and content, so the placeholder bar spans the same width the label area
 * will take.
 */
@Composable
fun YnapSmallSingleLineWidget(
    state: WidgetState,
    widgetTitle: @Composable ((whiteTextColor: Boolean) -> Unit),
    widgetLabel: @Composable ((whiteTextColor: Boolean, text: String) -> Unit),
    refreshButton: @Composable () -> Unit,
    textWidth: Dp
) {

    Column(
        modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.background).padding(halfPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The else branch covers any other WidgetState subtype by drawing nothing inside the
        // centred column.
        when (state) {
            is WidgetState.Loading -> Loading(widgetTitle, textWidth)

            is WidgetState.Error -> Error(refreshButton)

            is WidgetState.Content -> Content(state, widgetTitle, widgetLabel, textWidth)

            else -> {}
        }
    }
}

@Composable
private fun Loading(
    widgetTitle: @Composable ((whiteTextColor: Boolean) -> Unit),
    textWidth: Dp
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = GlanceModifier.width(textWidth),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.Top
        ) {
            widgetTitle(true)
            Spacer(GlanceModifier.height(halfPadding))
            // Placeholder bar shown in place of the label while loading
            Spacer(modifier = GlanceModifier.height(10.dp).width(textWidth).background(GlanceTheme.colors.surface).cornerRadius(defaultPadding))
        }
        // This weighted spacer takes up the rest of the row's width, which keeps the text column
        // pinned to the start edge.
        Spacer(GlanceModifier.fillMaxWidth().defaultWeight())
    }
}

@Composable
private fun ColumnScope.Error(refreshButton: @Composable () -> Unit) {
    // Error is a ColumnScope extension, so defaultWeight lets this inner column fill the outer
    // column's remaining height and centre the message and button.
    Column(
        modifier = GlanceModifier.fillMaxSize().defaultWeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The string is resolved through Glance's LocalContext each time the widget is composed.
        Text(text = LocalContext.current.getString(R.string.error_generic))
        Spacer(GlanceModifier.height(quarterPadding))
        refreshButton()
    }
}

@Composable
private fun Content(
    state: WidgetState.Content,
    widgetTitle: @Composable ((whiteTextColor: Boolean) -> Unit),
    widgetLabel: @Composable ((whiteTextColor: Boolean, text: String) -> Unit),
    textWidth: Dp
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = GlanceModifier.width(textWidth),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.Top
        ) {
            widgetTitle(true)
            Spacer(GlanceModifier.height(quarterPadding))
            // widget_label is formatted with numOfItems, so a count of 3 is inserted as the format
            // argument of that resource string.
            widgetLabel(true, LocalContext.current.getString(R.string.widget_label, state.numOfItems))
        }
    }
}
