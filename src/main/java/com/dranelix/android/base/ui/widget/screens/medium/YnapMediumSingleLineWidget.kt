/*
 * Draws a medium home-screen widget that shows a title, an item-count label and one product image
 * in a single row, using Glance. The public composable wraps everything in a full-size, themed,
 * padded column and picks a layout from the widget state. Loading and Content use the same
 * geometry, so the placeholder blocks fill the same boxes as the real text and image. The caller
 * supplies the title, label and refresh composables, the sizes, and a factory that turns a product
 * id into a click action.
 */
package com.dranelix.android.base.ui.widget.screens.medium

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.widget.model.WidgetState
import com.dranelix.android.ui.compose.theme.defaultPadding
import com.dranelix.android.ui.compose.theme.halfPadding
import com.dranelix.android.ui.compose.theme.quarterPadding

/**
 * The three size values are passed unchanged to both Loading and Content. Changing one changes the
 * placeholder layout and the loaded layout together.
 */
@Composable
fun YnapMediumSingleLineWidget(
    state: WidgetState,
    widgetTitle: @Composable (Boolean) -> Unit,
    widgetLabel: @Composable (Boolean, String) -> Unit,
    refreshButton: @Composable () -> Unit,
    onProductClick: (String) -> Action,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
) {
    Column(
        modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.background).padding(halfPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Any state other than Loading, Error or Content falls through to the empty branch,
        // leaving an empty background column.
        when (state) {
            is WidgetState.Loading -> Loading(
                widgetTitle = widgetTitle,
                textWidth = textWidth,
                imageHeight = imageHeight,
                imageWidth = imageWidth,
            )
            is WidgetState.Error -> Error(refreshButton)
            is WidgetState.Content -> Content(
                state = state,
                widgetTitle = widgetTitle,
                widgetLabel = widgetLabel,
                textWidth = textWidth,
                imageHeight = imageHeight,
                imageWidth = imageWidth,
                onProductClick = onProductClick
            )
            else -> {}
        }
    }
}

@Composable
private fun Loading(
    widgetTitle: @Composable (Boolean) -> Unit,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The text column has a fixed width of textWidth and a height of imageHeight. Title and
        // label stack from its top-left corner and never grow taller than the image beside them.
        Column(
            modifier = GlanceModifier.width(textWidth).height(imageHeight),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            widgetTitle(true)
            Spacer(GlanceModifier.height(halfPadding))
            // Placeholder block in place of the label
            Spacer(GlanceModifier.height(20.dp).width(textWidth)
                .background(GlanceTheme.colors.surfaceVariant).cornerRadius(defaultPadding))
        }

        // defaultWeight gives this row whatever width the fixed text column leaves. End alignment
        // pushes the image placeholder to the right edge.
        Row(
            modifier = GlanceModifier.defaultWeight(),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Placeholder block in place of the product image
            Spacer(GlanceModifier.height(imageHeight).width(imageWidth)
                .background(GlanceTheme.colors.surfaceVariant).cornerRadius(defaultPadding))
        }
    }
}

@Composable
private fun ColumnScope.Error(refreshButton: @Composable () -> Unit) {
    Column(
        modifier = GlanceModifier.fillMaxSize().defaultWeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message comes from resources through the Glance LocalContext when this composition
        // runs.
        Text(text = LocalContext.current.getString(R.string.error_generic))
        Spacer(GlanceModifier.height(quarterPadding))
        refreshButton()
    }
}

@Composable
private fun Content(
    state: WidgetState.Content,
    widgetTitle: @Composable (Boolean) -> Unit,
    widgetLabel: @Composable (Boolean, String) -> Unit,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
    onProductClick: (String) -> Action,
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Column(
            modifier = GlanceModifier.width(textWidth).height(imageHeight),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            widgetTitle(true)
            Spacer(GlanceModifier.height(halfPadding))
            // The label resource is formatted with numOfItems. For example, a count of 3 fills the
            // resource's format placeholder with 3.
            widgetLabel(true, LocalContext.current.getString(R.string.widget_label, state.numOfItems))
        }

        Row(
            modifier = GlanceModifier.defaultWeight(),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the first image is shown. first() throws on an empty list, so a Content state
            // must carry at least one image.
            val item = state.images.first()
            Image(
                modifier = GlanceModifier.height(imageHeight).width(imageWidth)
                    .clickable(onProductClick(item.productId))
                    .cornerRadius(defaultPadding),
                provider = ImageProvider(item.bitmap),
                contentScale = ContentScale.Fit,
                contentDescription = null
            )
        }
    }
}
