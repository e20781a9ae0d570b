/*
 * Renders a home-screen Glance app widget showing a title, labels, a refresh button and, at some
 * sizes, clickable product images. provideGlance gets a WidgetViewModel through a Hilt entry
 * point, then reads the current size and the WidgetState held by stateDefinition. It converts the
 * size-derived dp widths to pixels and picks one of six layout composables. Data loads through
 * viewModel.getData, with stateDefinition and the image width in pixels, when content starts and
 * on each refresh tap. Title and product taps start BottomNavigationActivity with a deep link the
 * view model builds from string resources.
 */
package com.dranelix.android.base.ui.widget.screens

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.size
import androidx.glance.layout.width
import com.dranelix.android.base.R
import com.dranelix.android.base.injection.widget.WidgetEntryPoint
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.widget.components.GlanceText
import com.dranelix.android.base.ui.widget.model.WidgetSizes
import com.dranelix.android.base.ui.widget.model.WidgetState
import com.dranelix.android.base.ui.widget.screens.large.YnapLargeSingleLineWidget
import com.dranelix.android.base.ui.widget.screens.large.YnapLargeWidget
import com.dranelix.android.base.ui.widget.screens.medium.YnapMediumSingleLineWidget
import com.dranelix.android.base.ui.widget.screens.medium.YnapMediumWidget
import com.dranelix.android.base.ui.widget.screens.small.YnapSmallSingleLineWidget
import com.dranelix.android.base.ui.widget.screens.small.YnapSmallWidget
import com.dranelix.android.base.ui.widget.statedefinition.WidgetSerialiser
import com.dranelix.android.base.ui.widget.statedefinition.WidgetStateDefinition
import com.dranelix.android.base.ui.widget.viewmodel.WidgetViewModel
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.ui.compose.theme.widget.YnapGlanceTheme
import com.dranelix.android.ui.compose.theme.ynapTypography
import com.dranelix.persistence.GsonSerialiser
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
class YnapWidget : GlanceAppWidget() {

    private val gsonSerialiser = GsonSerialiser()
    /**
     * Wraps the Gson serialiser and is handed to WidgetStateDefinition.getInstance below. Kotlin
     * initialises properties in declaration order, so these fields must stay above stateDefinition
     * or it would receive an uninitialised value.
     */
    private val widgetSerialiser = WidgetSerialiser(gsonSerialiser)

    /**
     * With Responsive mode Glance lays out content for each size in WidgetSizes.get(), and
     * LocalSize.current then reports one of them, which WidgetSizes.from maps back to a layout.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(
        sizes = WidgetSizes.get(),
    )

    /**
     * Both the first load and every refresh pass this same definition to getData, and currentState
     * reads through it, so loading and display share one store.
     */
    override val stateDefinition: WidgetStateDefinition = WidgetStateDefinition.getInstance(widgetSerialiser)

    /**
     * Fixed size, not scaled with the widget's size bucket.
     */
    private val refreshButtonSize = 24.dp

    /**
     * The tap launches getData in the scope from rememberCoroutineScope in provideContent, so the
     * work is tied to that composition. It reuses imageWidthInPx so a refresh asks for images at
     * the same width as the first load. contentDescription is null, so the button has no
     * accessibility label.
     */
    @Composable
    internal fun RefreshButton(
        imageWidthInPx: Int,
        viewModel: WidgetViewModel,
        coroutineScope: CoroutineScope,
    ) {
        Image(
            provider = ImageProvider(R.drawable.ic_refresh),
            contentDescription = null,
            modifier = GlanceModifier
                .size(refreshButtonSize)
                .clickable {
                    coroutineScope.launch {
                        viewModel.getData(stateDefinition, imageWidthInPx)
                    }
                },
        )
    }

    /**
     * The font size takes the typography's sp number and reuses it as dp. For example, a 12sp
     * style becomes 12.dp, so the text does not follow the user's font scale. The colour is
     * resolved to a concrete value with the composition's context.
     */
    @Composable
    private fun WidgetLabel(
        text: String,
        textWidth: Dp,
        singleLine: Boolean,
        textWidthInPx: Int,
    ) {
        val context = LocalContext.current
        GlanceText(
            text = text,
            fontFamilyId = R.font.tertiary_font,
            fontSize = if (singleLine) {
                ynapTypography.labelSmall.fontSize.value.dp
            } else {
                ynapTypography.labelMedium.fontSize.value.dp
            },
            modifier = GlanceModifier.width(textWidth),
            color = GlanceTheme.colors.primary.getColor(context),
            textWidthInPx = textWidthInPx,
            maxLinesNumber = WIDGET_LABEL_MAX_LINES,
        )
    }

    /**
     * Shows the widget_title string, with bodySmall sizing for single-line layouts and titleMedium
     * otherwise. Tapping it starts the product-list intent built below. Like the label, it can
     * wrap to at most WIDGET_TITLE_MAX_LINES lines within textWidth.
     */
    @Composable
    private fun WidgetTitle(
        viewModel: WidgetViewModel,
        textWidth: Dp,
        singleLine: Boolean,
        textWidthInPx: Int,
    ) {
        val context = LocalContext.current
        GlanceText(
            text = context.getString(R.string.widget_title),
            fontFamilyId = R.font.tertiary_font,
            fontSize = if (singleLine) {
                ynapTypography.bodySmall.fontSize.value.dp
            } else {
                ynapTypography.titleMedium.fontSize.value.dp
            },
            modifier = GlanceModifier
                .width(textWidth)
                .clickable(actionStartActivity(getProductListIntent(viewModel, context))),
            color = GlanceTheme.colors.primary.getColor(context),
            textWidthInPx = textWidthInPx,
            maxLinesNumber = WIDGET_TITLE_MAX_LINES,
        )
    }

    /**
     * productId may be null and is passed unchanged, so what a null id links to is decided by
     * getProductDetailsDeeplink. The result is an explicit intent to BottomNavigationActivity
     * carrying the deep link as its data.
     */
    internal fun getProductDetailsIntent(
        viewModel: WidgetViewModel,
        context: Context,
        productId: String?,
    ): Intent {
        val schema = context.getString(R.string.deep_link_scheme)
        val host = context.getString(R.string.host_name)
        val deeplink = viewModel.getProductDetailsDeeplink(schema, host, productId)
        return Intent(context, BottomNavigationActivity::class.java).setData(deeplink)
    }

    /**
     * Same scheme and host as the details link, plus the cms_whats_new_key resource, which
     * getProductListDeeplink uses to choose the listing.
     */
    private fun getProductListIntent(
        viewModel: WidgetViewModel,
        context: Context,
    ): Intent {
        val schema = context.getString(R.string.deep_link_scheme)
        val host = context.getString(R.string.host_name)
        val cmsKey = context.getString(R.string.cms_whats_new_key)
        val deeplink = viewModel.getProductListDeeplink(schema, host, cmsKey)
        return Intent(context, BottomNavigationActivity::class.java).setData(deeplink)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Resolved once per provideGlance call, outside provideContent, so every recomposition and
        // every size shares one view model.
        val viewModel = getWidgetViewModel(context.applicationContext)
        provideContent {
            val coroutineScope = rememberCoroutineScope()
            val size = LocalSize.current
            // Reading state here makes the content recompose when the stored WidgetState changes.
            val widgetState = currentState<WidgetState>()

            val sizes = WidgetSizes.from(size)
            val imageHeight: Dp = sizes.imageHeight
            val textWidth: Dp = sizes.textWidth
            val imageWidth: Dp = sizes.imageWidth

            // The fractional dp is truncated before conversion, so 100.7.dp is converted as 100.
            val imageWidthInPx = ViewUtils.getDpToPx(imageWidth.value.toInt())
            val textWidthInPx = ViewUtils.getDpToPx(textWidth.value.toInt())

            YnapGlanceTheme {
                // Keyed on Unit, so it does not restart when state or recomposition changes. Later
                // loads come only from the refresh button.
                LaunchedEffect(Unit) {
                    viewModel.getData(stateDefinition, imageWidthInPx)
                }
                // Lambdas let the layout composables render these pieces without knowing about the
                // view model, widths or intents.
                val refreshButton: @Composable () -> Unit = {
                    RefreshButton(imageWidthInPx, viewModel, coroutineScope)
                }
                val widgetTitle: @Composable (singleLine: Boolean) -> Unit = { singleLine ->
                    WidgetTitle(viewModel, textWidth, singleLine, textWidthInPx)
                }
                val widgetLabel: @Composable (singleLine: Boolean, text: String) -> Unit = { singleLine, text ->
                    WidgetLabel(text, textWidth, singleLine, textWidthInPx)
                }
                // Builds the click Action lazily per product. It captures the provideGlance
                // context, so every product link targets that context.
                val onProductClick: (String?) -> Action = { productId ->
                    actionStartActivity(getProductDetailsIntent(viewModel, context, productId))
                }

                // Matches the bucket by equality against WidgetSizes values. Any other value
                // reaches the empty else branch and draws nothing.
                when (sizes) {
                    WidgetSizes.SmallSingleLine -> {
                        // Small layouts take no image sizes and no onProductClick, so they show no
                        // product images.
                        YnapSmallSingleLineWidget(
                            state = widgetState,
                            widgetTitle = widgetTitle,
                            widgetLabel = widgetLabel,
                            refreshButton = refreshButton,
                            textWidth = textWidth,
                        )
                    }

                    WidgetSizes.MediumSingleLine -> {
                        YnapMediumSingleLineWidget(
                            state = widgetState,
                            widgetTitle = widgetTitle,
                            widgetLabel = widgetLabel,
                            refreshButton = refreshButton,
                            onProductClick = onProductClick,
                            textWidth = textWidth,
                            imageHeight = imageHeight,
                            imageWidth = imageWidth,
                        )
                    }

                    WidgetSizes.LargeSingleLine -> {
                        // Large layouts also receive imageCount from the size bucket to decide how
                        // many product images to lay out.
                        YnapLargeSingleLineWidget(
                            state = widgetState,
                            numOfImages = sizes.imageCount,
                            widgetTitle = widgetTitle,
                            widgetLabel = widgetLabel,
                            refreshButton = refreshButton,
                            onProductClick = onProductClick,
                            textWidth = textWidth,
                            imageHeight = imageHeight,
                            imageWidth = imageWidth,
                        )
                    }

                    WidgetSizes.SmallHorizontal -> {
                        YnapSmallWidget(
                            state = widgetState,
                            widgetTitle = widgetTitle,
                            widgetLabel = widgetLabel,
                            refreshButton = refreshButton,
                            textWidth = textWidth,
                        )
                    }

                    WidgetSizes.MediumHorizontal -> {
                        YnapMediumWidget(
                            state = widgetState,
                            widgetTitle = widgetTitle,
                            widgetLabel = widgetLabel,
                            refreshButton = refreshButton,
                            onProductClick = onProductClick,
                            textWidth = textWidth,
                            imageHeight = imageHeight,
                            imageWidth = imageWidth,
                        )
                    }

                    WidgetSizes.LargeHorizontal -> {
                        YnapLargeWidget(
                            state = widgetState,
                            numOfImages = sizes.imageCount,
                            widgetTitle = widgetTitle,
                            widgetLabel = widgetLabel,
                            refreshButton = refreshButton,
                            onProductClick = onProductClick,
                            textWidth = textWidth,
                            imageHeight = imageHeight,
                            imageWidth = imageWidth,
                        )
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * EntryPointAccessors.fromApplication needs the application context, which is why
     * provideGlance passes context.applicationContext.
     */
    private fun getWidgetViewModel(context: Context): WidgetViewModel {
        return EntryPointAccessors
            .fromApplication(context, WidgetEntryPoint::class.java)
            .getWidgetViewModel()
    }

    companion object {
        /**
         * Line caps passed as maxLinesNumber to GlanceText: up to three lines for the title and
         * two for each label.
         */
        const val WIDGET_TITLE_MAX_LINES = 3
        const val WIDGET_LABEL_MAX_LINES = 2
    }
}
