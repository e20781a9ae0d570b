/*
 * Draws the medium layout of a Glance app widget from a WidgetState. The public composable paints
 * a full-size column in the theme's primary color and chooses a loading, error or content layout
 * from the state's subtype. The loading and content layouts share one row geometry: a text column
 * sized textWidth by imageHeight, a weighted spacer, and an image box sized imageWidth by
 * imageHeight. Because of this, the placeholders sit exactly where the label and image later
 * appear. The caller supplies the title, label and refresh button as slots and builds the Action
 * for each product tap.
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
import com.dranelix.android.ui.compose.theme.DefaultPadding
import com.dranelix.android.ui.compose.theme.HalfPadding

@Composable
fun YnapMediumWidget(
    state: WidgetState,
    widgetTitle: @Composable (isMedium: Boolean) -> Unit,
    widgetLabel: @Composable (isMedium: Boolean, message: String) -> Unit,
    refreshButton: @Composable () -> Unit,
    onProductClick: (productId: String) -> Action,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.primary)
            .padding(DefaultPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A state subtype other than these three draws nothing, which leaves only the padded
        // background column. Error is a ColumnScope extension, so it can be called only inside a
        // Column like this one.
        when (state) {
            is WidgetState.Loading -> Loading(widgetTitle, textWidth, imageHeight, imageWidth)
            is WidgetState.Error -> Error(refreshButton)
            is WidgetState.Content -> Content(
                state,
                widgetTitle,
                widgetLabel,
                textWidth,
                imageHeight,
                imageWidth,
                onProductClick,
            )
            else -> Unit
        }
    }
}

/**
 * The title and label slots both get isMedium = false, and the label text is formatted from
 * numOfItems.
 */
@Composable
private fun Content(
    state: WidgetState.Content,
    widgetTitle: @Composable (isMedium: Boolean) -> Unit,
    widgetLabel: @Composable (isMedium: Boolean, message: String) -> Unit,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
    onProductClick: (productId: String) -> Action,
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = GlanceModifier.width(textWidth).height(imageHeight),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.Top,
        ) {
            widgetTitle(false)
            Spacer(modifier = GlanceModifier.height(HalfPadding))
            // Formats the widget_label string resource with numOfItems as its argument, read
            // through Glance's LocalContext rather than an Android Context parameter.
            widgetLabel(false, LocalContext.current.getString(R.string.widget_label, state.numOfItems))
        }
        // The weight lets this spacer take whatever row width the text column and image leave,
        // which pushes the image to the row's end.
        Spacer(modifier = GlanceModifier.width(HalfPadding).defaultWeight())
        // first() throws NoSuchElementException on an empty list, so a Content state must carry at
        // least one image. Only the first image is shown.
        val image = state.images.first()
        // The tap Action comes from onProductClick with this image's productId. Crop fills the
        // fixed box and trims any overflow instead of distorting the bitmap.
        Image(
            provider = ImageProvider(image.bitmap),
            contentDescription = null,
            modifier = GlanceModifier
                .height(imageHeight)
                .width(imageWidth)
                .clickable(onProductClick(image.productId))
                .cornerRadius(DefaultPadding),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun Loading(
    widgetTitle: @Composable (isMedium: Boolean) -> Unit,
    textWidth: Dp,
    imageHeight: Dp,
    imageWidth: Dp,
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Mirrors the text column in Content, with the same size and alignment, so the layout does
        // not shift when loading ends.
        Column(
            modifier = GlanceModifier.width(textWidth).height(imageHeight),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.Top,
        ) {
            widgetTitle(false)
            Spacer(modifier = GlanceModifier.height(HalfPadding))
            // Placeholder block in place of the label
            Spacer(
                modifier = GlanceModifier
                    .height(20.dp)
                    .width(textWidth)
                    .background(GlanceTheme.colors.surfaceVariant)
                    .cornerRadius(DefaultPadding),
            )
        }
        // Has the same weighted spacer as Content, so the image placeholder lands where the real
        // image will go.
        Spacer(modifier = GlanceModifier.width(HalfPadding).defaultWeight())
        // Placeholder block in place of the product image
        Spacer(
            modifier = GlanceModifier
                .height(imageHeight)
                .width(imageWidth)
                .background(GlanceTheme.colors.surfaceVariant)
                .cornerRadius(DefaultPadding),
        )
    }
}

@Composable
private fun ColumnScope.Error(
    refreshButton: @Composable () -> Unit,
) {
    // fillMaxSize plus defaultWeight claims all the remaining space in the outer column, so the
    // message and button are centered in the whole widget.
    Column(
        modifier = GlanceModifier.fillMaxSize().defaultWeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = LocalContext.current.getString(R.string.error_generic),
        )
        Spacer(modifier = GlanceModifier.height(DefaultPadding))
        // The caller's slot decides what the refresh button does.
        refreshButton()
    }
}
