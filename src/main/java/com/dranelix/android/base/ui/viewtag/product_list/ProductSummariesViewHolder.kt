/*
 * Shows one product cell from any of three models: a product summary, a SKU summary or the legacy
 * API summaries. Each is first converted into DisplaySummariesData, which bindData turns into
 * badge, designer, name, price and badge-dialog state, and then a matching loader fetches the
 * image. Only the ProductSummary overload attaches click and long-click listeners, and
 * bindPlaceholderViewHolder removes them. Because RecyclerView reuses holders, most branches set a
 * view both ways (shown and hidden, listener set and cleared) so that nothing from an earlier item
 * is left behind.
 */
package com.dranelix.android.base.ui.viewtag.product_list

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.converter.SummariesDataConverter
import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData
import com.dranelix.android.base.ui.model.converter.legacy.SummariesDataOldConverter
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.ImageViewExtensions
import com.dranelix.android.base.utils.model.ImageFactory
import com.dranelix.core.extensions.orFalse
import com.dranelix.android.base.utils.extensions.colour
import com.dranelix.android.base.utils.isExclusivePrice
import com.dranelix.android.base.utils.extensions.isSpecialAndEnabled
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.pojo.product.Summaries
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary
import java.util.Locale

class ProductSummariesViewHolder @JvmOverloads constructor(
        itemView: View,
        private val onItemClick: ((ProductSummary?, Int) -> Unit)? = null,
        private val onItemLongClick: ((ProductSummary?, View) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * All views are looked up once per holder, and the !! makes construction throw if the inflated
     * layout lacks any of these ids.
     */
    private val productBadge: View = itemView.findViewById(R.id.product_view_badge_wrapper)!!
    private val productBadgeLabel: TextView = itemView.findViewById(R.id.product_view_badge)!!
    private val productBadgeInfo: ImageView = itemView.findViewById(R.id.product_view_badge_button)!!
    private val productDesigner: TextView = itemView.findViewById(R.id.product_view_designer)!!
    private val productPrice: TextView = itemView.findViewById(R.id.product_current_price)!!
    private val productWasPrice: TextView = itemView.findViewById(R.id.product_was_price)!!
    private val productSaleDiscount: TextView = itemView.findViewById(R.id.product_sale_discount)!!
    /** The whole cell, which its row shows, hides and listens to. */
    @JvmField val productView: View = itemView
    @JvmField var productImage: ImageView = itemView.findViewById(R.id.product_view_image)!!
    private var productName: TextView = itemView.findViewById(R.id.product_view_description)!!

    /**
     * Works only from the converted display data, so all three public binders share the same rules
     * for badge, price and dialog.
     */
    private fun bindData(data: DisplaySummariesData) {
        val badge = data.badge
        // The badge shows only for a non-empty label. INVISIBLE rather than GONE keeps its layout
        // space when there is none.
        if (badge != null && badge.label != null && badge.label?.isNotEmpty().orFalse()) {
            with(productBadgeLabel) {
                text = badge.label
                setTextColor(badge.colour(context))
            }
            // The badge starts disabled and is enabled further down only when an exclusive-price
            // dialog is attached to it.
            productBadge.isEnabled = false
            productBadge.visibility = View.VISIBLE
        } else {
            productBadge.visibility = View.INVISIBLE
        }

        productDesigner.text = data.brandDesigner
        productName.text = data.shortDescription

        if (data.isOnSale) {
            this.productPrice.text = data.price
            productPrice.setTextColor(ContextCompat.getColor(productPrice.context, R.color.tab_sale_red))
            productPrice.visibility = View.VISIBLE

            productWasPrice.text = data.wasPrice
            // The was-price gets the current price's paint flags plus strike-through.
            productWasPrice.paintFlags = productPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            productWasPrice.visibility = View.VISIBLE

            val saleDiscount = data.saleDiscount.toString()
            // The discount is placed into the percentage-off string as text, so a value of 20
            // becomes the string "20" in that template.
            productSaleDiscount.text = itemView.resources.getString(R.string.product_percentage_off, saleDiscount)
            productSaleDiscount.visibility = View.VISIBLE
        } else {
            // A resource flag lets a configuration show ordinary prices in the sale colour. In
            // that case the was-price and discount texts are cleared rather than hidden.
            if (productPrice.context.resources.getBoolean(R.bool.price_non_sale_use_sale_view)) {
                productPrice.text = data.price
                productPrice.setTextColor(ContextCompat.getColor(productPrice.context, R.color.tab_sale_red))
                productPrice.visibility = View.VISIBLE

                productWasPrice.text = null
                productSaleDiscount.text = null
            } else {
                productPrice.text = data.price
                productPrice.setTextColor(ContextCompat.getColor(productPrice.context, R.color.text_dark))
                productPrice.visibility = View.VISIBLE

                productWasPrice.visibility = View.GONE
                productSaleDiscount.visibility = View.GONE
            }
        }

        val context = this.productBadgeInfo.context
        // Only a badge that is special and enabled in this context can get an info button and
        // dialog.
        if (badge != null && badge.isSpecialAndEnabled(context)) {

            // Only exclusive-price badges produce dialog text. Any other special badge yields an
            // empty string and falls through to the hidden-button branch.
            val exclusivePriceInfo: String = if (badge.isExclusivePrice()) {
                val discount = itemView.resources.getString(R.string.product_percentage, data.saleDiscount)
                context.getString(
                        R.string.exclusive_price_description,
                        data.brandDesigner,
                        StringUtils.toEmptyIfNull(data.wasPrice),
                        StringUtils.toEmptyIfNull(discount),
                        data.brandDesigner,
                        context.getString(R.string.app_name)
                )
            } else {
                ""
            }

            // When text is available, the info icon shows and the badge becomes a clickable button
            // that opens the explanation. Each tap builds a new dialog.
            if (exclusivePriceInfo.isNotEmpty()) {
                productBadgeInfo.visibility = View.VISIBLE
                productBadge.isEnabled = true
                productBadge.setOnClickListener {
                    val alertDialog = AlertDialog.Builder(context)
                            .setTitle(badge.label)
                            .setMessage(exclusivePriceInfo)
                            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()

                    // Fonts are applied after show() because the dialog's title and message views
                    // are only available once its content has been created.
                    alertDialog.show()
                    ViewUtils.setTextViewSecondaryFont(alertDialog.findViewById<TextView>(R.id.alertTitle))
                    ViewUtils.setTextViewPrimaryFont(alertDialog.findViewById<TextView>(android.R.id.message))
                }
            } else {
                // The listener is cleared in both non-dialog branches so a reused cell cannot open
                // the dialog of a previous item.
                productBadgeInfo.visibility = View.GONE
                productBadge.isEnabled = false
                productBadge.setOnClickListener(null)
            }
        } else {
            productBadgeInfo.visibility = View.GONE
            productBadge.isEnabled = false
            productBadge.setOnClickListener(null)
        }
    }

    /**
     * The SKU variant sets no click or long-click listeners.
     */
    fun bindViewHolder(skuSummary: SkuSummary?, currentLocale: Locale) {
        bindData(SummariesDataConverter.convert(skuSummary, currentLocale))
        populateImageUrl(skuSummary, productImage)
    }

    /**
     * The position defaults to bindingAdapterPosition at the moment of binding. The lambdas below
     * capture that value, so a click reports the bind-time position.
     */
    @JvmOverloads
    fun bindViewHolder(productSummary: ProductSummary?, position: Int = bindingAdapterPosition, currentLocale: Locale = Locale.getDefault()) {
        bindData(SummariesDataConverter.convert(productSummary, currentLocale))
        populateImageUrl(productSummary, productImage)

        itemView.setOnClickListener { onItemClick?.invoke(productSummary, position) }
        // Returning true consumes the long press, so no ordinary click follows it.
        itemView.setOnLongClickListener {
            onItemLongClick?.invoke(productSummary, it)
            true
        }
    }

    /**
     * A loading cell: no texts, badge or sale views, a grey image and no listeners.
     */
    fun bindPlaceholderViewHolder() {
        productBadge.visibility = View.INVISIBLE
        productBadgeInfo.visibility = View.GONE
        productDesigner.text = null
        productName.text = null
        productPrice.text = null
        productWasPrice.visibility = View.GONE
        productSaleDiscount.visibility = View.GONE
        productImage.setImageDrawable(null)
        // The grey background stands in for the image while the drawable is null.
        productImage.setBackgroundColor(ContextCompat.getColor(productImage.context, R.color.placeholder_grey))
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener(null)
    }

    /**
     * Does nothing for a null summary. The requested image size is the list image height times a
     * ratio parsed from a string resource; for example, 300 px × "1.5" asks for 450. A ratio
     * string that does not parse throws. The first image of the first selected colour is used, or
     * an empty URL if there is none.
     */
    private fun populateImageUrl(productSummary: ProductSummary?, productImage: ImageView) {
        productSummary ?: return
        val ratio = itemView.context.resources.getString(R.string.product_image_ratio).toFloat()
        val productImageHeight = productImage.context.resources.getDimensionPixelSize(R.dimen.product_list_image_height)
        val finalImages = ImageFactory.getFinalImages(ProductUtils.firstSelectedColour(productSummary), (productImageHeight * ratio).toInt())
        ImageViewExtensions.loadInto(productImage, finalImages.getOrNull(0)?.url ?: "")
    }

    private fun populateImageUrl(skuSummary: SkuSummary?, productImage: ImageView) {
        skuSummary ?: return
        val ratio = itemView.context.resources.getString(R.string.product_image_ratio).toFloat()
        val productImageHeight = productImage.context.resources.getDimensionPixelSize(R.dimen.product_list_image_height)
        val finalImages = ImageFactory.getFinalImages(skuSummary, (productImageHeight * ratio).toInt())
        // Unlike the product variant, the SKU image URL is passed through ImageFactory.buildUrl
        // before loading.
        ImageViewExtensions.loadInto(productImage, ImageFactory.buildUrl(finalImages.getOrNull(0)?.url ?: ""))
    }

    companion object {
        /** Binds the legacy API model (no listeners); its image is built from the product id. */
        @JvmStatic
        fun bindViewHolder(viewHolder: ProductSummariesViewHolder, summaries: Summaries, imageUrlFactory: ImageUrlFactory) {
            // The cell reads what SummariesDataConverter writes: the name as shortDescription, the bare discount percentage.
            viewHolder.bindData(SummariesDataOldConverter.convert(summaries).apply {
                shortDescription = name
                saleDiscount = summaries.price.discountPercent.toString()
            })
            // The legacy path loads its image through ImageUtils rather than ImageViewExtensions.
            ImageUtils.loadInto(viewHolder.productImage, ImageUtils.getImageUrl(imageUrlFactory, summaries.productId))
        }
    }
}
