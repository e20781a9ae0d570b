package com.dranelix.android.base.ui.widget.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.dranelix.android.base.ui.widget.model.WidgetImage
import com.dranelix.android.base.ui.widget.model.WidgetState
import com.dranelix.android.base.ui.widget.screens.YnapWidget
import com.dranelix.android.base.ui.widget.statedefinition.WidgetStateDefinition
import com.dranelix.android.base.ui.widget.usecase.GetWidgetProductsUseCase
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.Schedulers
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.settings.CatalogAppSetting
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductSummary
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The home-screen widget's data: the newest products of the user's catalogue with their pictures,
 * and the deep links its clicks open. One instance serves every widget on the home screen.
 */
class WidgetViewModel(
    private val applicationContext: Context,
    userAgentInterceptor: Interceptor,
    private val getWidgetProductsUseCase: GetWidgetProductsUseCase,
    private val schedulers: Schedulers,
    private val languageManager: LanguageManager,
    private val brand: Brand,
    private val catalogAppSetting: CatalogAppSetting,
) {

    private val imageClient = OkHttpClient.Builder().addInterceptor(userAgentInterceptor).build()

    /**
     * Shows Loading on every widget, fetches the products, and stores Content (the list's total and
     * the pictures scaled to imageWidthInPx) or Error. Products whose picture can't be had are left
     * out of the pictures but still counted.
     */
    suspend fun getData(stateDefinition: WidgetStateDefinition, imageWidthInPx: Int) {
        updateWidgets(stateDefinition, WidgetState.Loading)
        val state = withContext(schedulers.io) { loadState(imageWidthInPx) }
        updateWidgets(stateDefinition, state)
    }

    /** e.g. shopapp://www.shop.example/en-gb/shop/product/12345 */
    fun getProductDetailsDeeplink(schema: String, host: String, productId: String?): Uri =
        baseUri(schema, host).appendPath(PRODUCT_PATH).appendPath(productId.orEmpty()).build()

    /** e.g. shopapp://www.shop.example/en-gb/mens/new-in for the men's catalogue */
    fun getProductListDeeplink(schema: String, host: String, cmsKey: String): Uri =
        baseUri(schema, host).appendEncodedPath(cmsKey).build()

    private fun baseUri(schema: String, host: String): Uri.Builder = Uri.Builder()
        .scheme(schema)
        .authority(host)
        .appendPath(languageManager.languageCountryOrDefault.lowercase())
        .appendPath(catalogPath())

    /** The menswear brand and the men's catalogue live under "mens", the rest under "shop". */
    private fun catalogPath(): String =
        if (brand.isMrp || catalogAppSetting.get() == Catalog.MEN) MENS_PATH else SHOP_PATH

    private suspend fun loadState(imageWidthInPx: Int): WidgetState {
        return when (val result = getWidgetProductsUseCase(catalogAppSetting.get(), MAX_IMAGES)) {
            is UseCaseResult.SuccessResult -> WidgetState.Content(
                numOfItems = result.value.totalSize,
                images = result.value.productSummaries.take(MAX_IMAGES).mapNotNull { picture(it, imageWidthInPx) },
            )
            is UseCaseResult.ErrorResult -> WidgetState.Error
        }
    }

    private fun picture(product: ProductSummary, widthInPx: Int): WidgetImage? {
        val template = product.imageTemplate ?: return null
        val shot = product.imageViews.firstOrNull() ?: return null
        val bitmap = runCatching {
            imageClient.newCall(Request.Builder().url(ImageUtils.createImageUrl(template, shot)).build()).execute().use { response ->
                response.body?.byteStream()?.use(BitmapFactory::decodeStream)
            }
        }.getOrNull() ?: return null
        return WidgetImage(product.partNumber, bitmap.scaledToWidth(widthInPx))
    }

    private fun Bitmap.scaledToWidth(widthInPx: Int): Bitmap {
        if (widthInPx <= 0 || width == 0 || width == widthInPx) return this
        val heightInPx = (height.toLong() * widthInPx / width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(this, widthInPx, heightInPx, true)
    }

    private suspend fun updateWidgets(stateDefinition: WidgetStateDefinition, state: WidgetState) {
        val manager = GlanceAppWidgetManager(applicationContext)
        manager.getGlanceIds(YnapWidget::class.java).forEach { glanceId ->
            updateAppWidgetState(applicationContext, stateDefinition, glanceId) { state }
            YnapWidget().update(applicationContext, glanceId)
        }
    }

    private companion object {
        /** The most pictures a widget shows (the large sizes). */
        const val MAX_IMAGES = 3
        const val PRODUCT_PATH = "product"
        const val SHOP_PATH = "shop"
        const val MENS_PATH = "mens"
    }
}
