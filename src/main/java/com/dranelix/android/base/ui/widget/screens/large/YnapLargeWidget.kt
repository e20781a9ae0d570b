/*
 * Renders the large home-screen widget with Glance, choosing a layout from the WidgetState: a
 * loading skeleton, an error message with a refresh control, or a text column beside a row of
 * product images. The public composable owns the outer surface-colored column and dispatches on
 * the state, and the private composables build the inner layout from the caller's textWidth,
 * imageHeight and imageWidth. The title, label and refresh slots come from the caller, and each
 * image's click action is built from its product id through onProductClick. A state that matches
 * none of the three cases leaves the surface empty.
 */
package com.dranelix.android.base.ui.widget.screens.large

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

/**
 * numOfImages is only read by Content, which indexes content.images directly, so it must not
 * exceed the size of that list. Loading ignores it and always draws two placeholder squares.
 */
@Composable
fun YnapLargeWidget(
    state: WidgetState,
    numOfImages: Int,
    widgetTitle: @Composable (Boolean) -> Unit,
    widgetLabel: @Composable (Boolean, String) -> Unit,
    refreshButton: @Composable () -> Unit,
    onProductClick: (String?) -> Action,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp
) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.surface)
            .padding(defaultPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (state) {
            is WidgetState.Loading -> {
                Loading(
                    widgetTitle = widgetTitle,
                    textWidth = textWidth,
                    imageHeight = imageHeight,
                    imageWidth = imageWidth,
                )
            }

            is WidgetState.Error -> {
                // The enclosing ColumnScope is passed on so that Error can call defaultWeight,
                // which is only available inside a column or row scope.
                Error(
                    column = this,
                    refreshButton = refreshButton,
                )
            }

            is WidgetState.Content -> {
                Content(
                    content = state,
                    numOfImages = numOfImages,
                    widgetTitle = widgetTitle,
                    widgetLabel = widgetLabel,
                    textWidth = textWidth,
                    imageHeight = imageHeight,
                    imageWidth = imageWidth,
                    onProductClick = onProductClick,
                )
            }

            else -> {
                // No-op
            }
        }
    }
}

/**
 * Mirrors the Content layout with grey placeholders so the widget keeps its shape while data
 * loads.
 */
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
        Column(
            modifier = GlanceModifier
                .width(textWidth)
                .height(imageHeight),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Loading and Content both pass false to the title slot, so the title renders the same
            // way in both states.
            widgetTitle(false)
            Spacer(GlanceModifier.height(halfPadding))
            // Label placeholder
            Spacer(
                GlanceModifier
                    .height(20.dp)
                    .width(textWidth)
                    .background(GlanceTheme.colors.surfaceVariant)
                    .cornerRadius(defaultPadding),
            )
        }
        // The gap is placed between the fixed-width text column and the weighted image row, so the
        // images start halfPadding after the text.
        Spacer(GlanceModifier.width(halfPadding))

        // Squares
        Row(
            modifier = GlanceModifier.defaultWeight(),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Square 1
            Spacer(
                GlanceModifier
                    .height(imageHeight)
                    .width(imageWidth)
                    .background(GlanceTheme.colors.surfaceVariant)
                    .cornerRadius(defaultPadding),
            )
            Spacer(GlanceModifier.width(halfPadding))
            // Square 2
            Spacer(
                GlanceModifier
                    .height(imageHeight)
                    .width(imageWidth)
                    .background(GlanceTheme.colors.surfaceVariant)
                    .cornerRadius(defaultPadding),
            )
        }
    }
}

@Composable
private fun Error(
    column: ColumnScope,
    refreshButton: @Composable () -> Unit,
) {
    // The inner column is built inside the passed scope so that defaultWeight can apply against
    // the outer column.
    with(column) {
        Column(
            modifier = GlanceModifier.fillMaxSize().defaultWeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = LocalContext.current.getString(R.string.error_generic),
            )
            Spacer(GlanceModifier.height(defaultPadding))
            refreshButton()
        }
    }
}

@Composable
private fun Content(
    content: WidgetState.Content,
    numOfImages: Int,
    widgetTitle: @Composable (Boolean) -> Unit,
    widgetLabel: @Composable (Boolean, String) -> Unit,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
    onProductClick: (String?) -> Action,
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = GlanceModifier
                .width(textWidth)
                .height(imageHeight),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            widgetTitle(false)
            Spacer(GlanceModifier.height(halfPadding))
            // The label text is the widget_label string formatted with the item count, so the
            // count shown comes from the state rather than from numOfImages.
            widgetLabel(false, LocalContext.current.getString(R.string.widget_label, content.numOfItems))
        }
        Spacer(GlanceModifier.width(halfPadding))
        Row(
            modifier = GlanceModifier.defaultWeight(),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For numOfImages = 3 the loop draws images at indices 0, 1 and 2, with spacers after
            // 0 and 1 only. A value of 0 draws nothing.
            for (index in 0 until numOfImages) {
                val widgetImage = content.images[index]
                Image(
                    provider = ImageProvider(widgetImage.bitmap),
                    contentDescription = null,
                    modifier = GlanceModifier
                        .height(imageHeight)
                        .width(imageWidth)
                        .clickable(onProductClick(widgetImage.productId))
                        .cornerRadius(defaultPadding),
                    contentScale = ContentScale.Crop,
                )
                // Skipping the spacer after the last image stops trailing padding from shifting
                // the End-aligned row away from the edge.
                if (index != numOfImages - 1) {
                    Spacer(GlanceModifier.width(halfPadding))
                }
            }
        }
    }
}
