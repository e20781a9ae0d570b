/*
 * Renders a large Glance app widget as a single horizontal line, with a text column on the left
 * and a row of product images on the right, chosen by the current WidgetState. The public entry
 * point fills the widget with the theme background and branches to a loading skeleton, an error
 * view with a refresh control, or the real content. The title, label and refresh button come from
 * the caller as composable slots, so this file only fixes layout, sizes and spacing. textWidth,
 * imageHeight and imageWidth are shared by the skeleton and the content, so both take the same
 * footprint when one replaces the other.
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
import com.dranelix.android.ui.compose.theme.quarterPadding

/**
 * numOfImages is only read by the content branch. onProductClick turns a product id, possibly
 * null, into the Action that a tapped image fires.
 */
@Composable
fun YnapLargeSingleLineWidget(
    state: WidgetState,
    numOfImages: Int,
    widgetTitle: @Composable (isCompact: Boolean) -> Unit,
    widgetLabel: @Composable (isCompact: Boolean, label: String) -> Unit,
    refreshButton: @Composable () -> Unit,
    onProductClick: (productId: String?) -> Action,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .padding(halfPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Any WidgetState other than these three matches the empty else branch and leaves the
        // padded background column blank.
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
                Error(refreshButton = refreshButton)
            }

            is WidgetState.Content -> {
                Content(
                    content = state,
                    widgetTitle = widgetTitle,
                    widgetLabel = widgetLabel,
                    textWidth = textWidth,
                    imageHeight = imageHeight,
                    imageWidth = imageWidth,
                    numOfImages = numOfImages,
                    onProductClick = onProductClick,
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun Loading(
    widgetTitle: @Composable (isCompact: Boolean) -> Unit,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
) {
    // The loading skeleton always draws exactly three image placeholders, because numOfImages is
    // not passed into it.
    Row(
        modifier = GlanceModifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The height is set to imageHeight so the text block matches the image row, with the title
        // pinned to the top.
        Column(
            modifier = GlanceModifier.width(textWidth).height(imageHeight),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            widgetTitle(true)
            Spacer(modifier = GlanceModifier.height(halfPadding))
            // A 20dp rounded bar in the outline colour stands where the item-count label appears
            // once content loads.
            Spacer(
                modifier = GlanceModifier
                    .height(20.dp)
                    .width(textWidth)
                    .background(GlanceTheme.colors.outline)
                    .cornerRadius(defaultPadding)
            )
        }

        // Image placeholders shown while the products load
        Row(
            modifier = GlanceModifier.defaultWeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.End,
        ) {
            // Each placeholder uses the same height, width and corner radius as a real image in
            // Content, so the layout does not shift when content arrives.
            Spacer(modifier = GlanceModifier
                .height(imageHeight)
                .width(imageWidth)
                .background(GlanceTheme.colors.outline)
                .cornerRadius(defaultPadding))

            Spacer(modifier = GlanceModifier.width(halfPadding))

            Spacer(
                modifier = GlanceModifier
                    .height(imageHeight)
                    .width(imageWidth)
                    .background(GlanceTheme.colors.outline)
                    .cornerRadius(defaultPadding)
            )

            Spacer(modifier = GlanceModifier.width(halfPadding))

            Spacer(modifier = GlanceModifier
                .height(imageHeight)
                .width(imageWidth)
                .background(GlanceTheme.colors.outline)
                .cornerRadius(defaultPadding))
        }
    }
}

/**
 * The ColumnScope receiver is what makes defaultWeight available here, so the error block takes
 * the remaining height of the parent column.
 */
@Composable
private fun ColumnScope.Error(refreshButton: @Composable () -> Unit) {
    Column(
        modifier = GlanceModifier.fillMaxSize().defaultWeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The context is read from Glance's LocalContext, since string resources must be resolved
        // inside the widget composition.
        Text(text = LocalContext.current.getString(R.string.error_generic))
        Spacer(modifier = GlanceModifier.height(quarterPadding))
        refreshButton()
    }
}

@Composable
private fun Content(
    content: WidgetState.Content,
    numOfImages: Int,
    widgetTitle: @Composable (isCompact: Boolean) -> Unit,
    widgetLabel: @Composable (isCompact: Boolean, label: String) -> Unit,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
    onProductClick: (productId: String?) -> Action,
) {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = GlanceModifier.width(textWidth).height(imageHeight),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both slots receive isCompact = true in this layout.
            widgetTitle(true)
            Spacer(modifier = GlanceModifier.height(halfPadding))
            // The widget_label resource is formatted with numOfItems as its argument. That count
            // is independent of how many images are drawn.
            val widgetLabelText = LocalContext.current.getString(R.string.widget_label, content.numOfItems)
            widgetLabel(true, widgetLabelText)
        }

        // defaultWeight gives this row the width left after the fixed textWidth column, and End
        // alignment pushes the images to the right edge.
        Row(
            modifier = GlanceModifier
                .defaultWeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.End,
        ) {
            // content.images must hold at least numOfImages entries, because each index from 0 to
            // numOfImages - 1 is read directly. With 0, no images are drawn.
            repeat(numOfImages) { index ->
                val image = content.images[index]
                Image(
                    modifier = GlanceModifier
                        .height(imageHeight)
                        .width(imageWidth)
                        .clickable(onProductClick(image.productId))
                        .cornerRadius(defaultPadding),
                    provider = ImageProvider(bitmap = image.bitmap),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                // A gap goes only between images, never after the last one. For example,
                // numOfImages = 3 gives image, gap, image, gap, image, which is two gaps.
                if (index != numOfImages - 1) {
                    Spacer(modifier = GlanceModifier.width(halfPadding))
                }
            }
        }
    }
}
