package com.dranelix.android.base.ui.viewtag.event

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagCarouselProductItemBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.extensions.getDesignerNameLabel
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * One product of a products carousel: its picture (sized so the carousel's visible items share the
 * screen width), designer, name and price in the shopper's locale. A tap reports the product (or
 * the listed size) to [clickCallbacks]; the product details screen's carousel passes its own
 * listener as [clickCallbacksPdp], which has no event for a carousel product, so taps there go
 * through [clickCallbacks] only.
 */
class CarouselProductItemViewHolder(
    private val binding: ViewtagCarouselProductItemBinding,
    private val clickCallbacks: ViewHolderListener<FeaturedEvents>? = null,
    private val clickCallbacksPdp: ViewHolderListener<SectionEvents>? = null,
    private val carouselViewType: Int = 0
) : RecyclerView.ViewHolder(binding.root) {

    fun bindProductItemViewHolder(productSummary: ProductSummary, locale: Locale, isHomepage: Boolean, isRecentlyViewed: Boolean) {
        bind(productSummary.getDesignerNameLabel(), productSummary.name, productSummary.pricing, locale,
            productSummary.imageTemplate, productSummary.imageViews.firstOrNull())
        binding.carouselProductItemWrapper.setOnClickListener {
            clickCallbacks?.handle(FeaturedEvents.ProductSummaryClick(productSummary, bindingAdapterPosition))
        }
    }

    fun bindSkuItemViewHolder(skuSummary: SkuSummary, locale: Locale, isRecentlyViewed: Boolean, isHomepage: Boolean) {
        bind(skuSummary.getDesignerNameLabel(), skuSummary.name, skuSummary.price, locale,
            skuSummary.imageTemplate, skuSummary.imageViews.firstOrNull())
        binding.carouselProductItemWrapper.setOnClickListener {
            clickCallbacks?.handle(FeaturedEvents.SkuSummaryClick(skuSummary, bindingAdapterPosition))
        }
    }

    /** Placeholder while loading: the cell keeps its size, shows no picture or text and takes no taps. */
    fun bindItemViewHolder() {
        setImageSize()
        with(binding) {
            carouselProductItemWrapper.setOnClickListener(null)
            carouselProductItemWrapper.isEnabled = false
            carouselProductItemImage.setImageDrawable(null)
            carouselProductItemDesigner.text = ""
            carouselProductItemName.text = ""
            carouselProductItemPrice.text = ""
        }
    }

    private fun bind(designer: String?, name: String?, price: Price?, locale: Locale, imageTemplate: String?, shot: String?) {
        val width = setImageSize()
        with(binding) {
            carouselProductItemWrapper.isEnabled = true
            carouselProductItemDesigner.text = designer.orEmpty()
            carouselProductItemDesigner.isVisible = !designer.isNullOrBlank()
            carouselProductItemName.text = name.orEmpty()
            carouselProductItemName.visibility = if (name.isNullOrBlank()) View.GONE else View.VISIBLE
            carouselProductItemPrice.text = price?.let { formatPrice(it, locale) }.orEmpty()
            val imageUrl = ImageUtils.buildUrlFromImageTemplate(imageTemplate, width, shot.orEmpty())
            if (imageUrl.isNotBlank()) {
                ImageUtils.loadInto(carouselProductItemImage, imageUrl, ImageView.ScaleType.CENTER_CROP, R.color.event_image_background)
            } else {
                carouselProductItemImage.setImageDrawable(null)
            }
        }
    }

    /** Sizes the picture to the carousel cell at the product image ratio; returns the width. */
    private fun setImageSize(): Int {
        val resources = itemView.resources
        val width = resources.displayMetrics.widthPixels / resources.getInteger(R.integer.homepage_whats_new_carousel_visible_items)
        val ratio = resources.getString(R.string.product_image_ratio).toFloat()
        binding.carouselProductItemImage.layoutParams.width = width
        binding.carouselProductItemImage.layoutParams.height = (width / ratio).toInt()
        return width
    }

    private fun formatPrice(price: Price, locale: Locale): String {
        val format = NumberFormat.getCurrencyInstance(locale)
        runCatching { Currency.getInstance(price.currency.uppercase(Locale.ROOT)) }.getOrNull()?.let { format.currency = it }
        return format.format(price.amount.toDouble() / price.divisor.coerceAtLeast(1))
    }
}
