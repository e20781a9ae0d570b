/*
 * Binds one bag order item into a RecyclerView row and passes taps on the row's overflow button to
 * a listener, along with the adapter position. The static bindViewHolder picks one of three
 * states: a loading state for the row being removed, an overflow-only update when overflowVisible
 * is given, or a full bind. A full bind converts the OrderItem through
 * BagAndWishListDataNewConverter and fills in the text, prices, badge, final-sale warning and
 * image. On each full-bind branch the optional views get their visibility set explicitly, so a
 * recycled holder does not keep what its previous item showed.
 */
package com.dranelix.android.apps.ui.viewtag.bag

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.model.converter.BagAndWishListDataNewConverter
import com.dranelix.android.apps.ui.view.OnOverflowClickListener
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.core.L
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.UrlUtils
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.Sku

class BagItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    val details: View by bind(R.id.bag_item_details)
    val progressBar: ProgressBar by bind(R.id.bag_item_loading)
    val overflow: ImageButton by bind(R.id.bag_item_overflow)
    val imageView: ImageView by bind(R.id.bag_item_image)
    val errorView: TextView by bind(R.id.bag_item_error)
    val designerView: TextView by bind(R.id.bag_item_designer)
    val voucherRecipientView: TextView by bind(R.id.bag_item_voucher_recipient)
    val voucherToView: TextView by bind(R.id.bag_item_voucher_to)
    val voucherFromView: TextView by bind(R.id.bag_item_voucher_from)
    val descriptionView: TextView by bind(R.id.bag_item_description)
    val sizeView: TextView by bind(R.id.bag_item_size)
    val priceView: TextView by bind(R.id.bag_item_price)
    val salePriceView: TextView by bind(R.id.bag_item_sale_price)
    val saleDiscountView: TextView by bind(R.id.bag_item_sale_discount)
    val badgeView: TextView by bind(R.id.bag_item_badge)
    val finalSaleWarning: TextView by bind(R.id.product_details_final_sale_warning)

    /**
     * When this is null, overflow taps only write a debug log.
     */
    var onOverflowClickListener: OnOverflowClickListener? = null

    init {
        // The holder is the overflow's click handler, so each tap goes through onClick below.
        overflow.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // adapterPosition is read when the tap happens, not when the row was bound, so it matches
        // the row's current place in the adapter.
        onOverflowClickListener?.onClick(view, adapterPosition) ?: L.d(this, "Listener not set")
    }

    companion object {
        const val CHECKOUT_ITEM = -2

        /**
         * A positionItemRemoved of -1 means no removal is pending. For example, with
         * positionItemRemoved 3, position 3 shows the spinner, and position 5 gets a full bind
         * with its overflow hidden.
         */
        fun bindViewHolder(viewHolder: BagItemViewHolder, orderItem: OrderItem?, position: Int, positionItemRemoved: Int, overflowVisible: Boolean?) {
            if (positionItemRemoved != -1 && position == positionItemRemoved) {
                viewHolder.progressBar.visibility = View.VISIBLE

                viewHolder.details.visibility = View.INVISIBLE
                viewHolder.imageView.visibility = View.INVISIBLE
                viewHolder.overflow.visibility = View.INVISIBLE

            } else if (overflowVisible != null) {
                // Only the overflow changes here; every other view keeps whatever an earlier bind
                // set.
                viewHolder.overflow.visibility = if (overflowVisible) View.VISIBLE else View.INVISIBLE
            } else {
                // GONE undoes the spinner that a holder reused from a removing row may still show.
                viewHolder.progressBar.visibility = View.GONE

                viewHolder.details.visibility = View.VISIBLE
                viewHolder.imageView.visibility = View.VISIBLE
                // While any removal is pending, no row offers its overflow until
                // positionItemRemoved returns to -1.
                viewHolder.overflow.visibility = if (positionItemRemoved != -1) View.INVISIBLE else View.VISIBLE

                val context = viewHolder.itemView.context

                // Missing product details, or an empty colour list, fall back to an empty Colour.
                // Only the first colour and its first SKU are used, and only for the final-sale
                // check and the image.
                val colour = orderItem?.productDetails?.colours?.takeIf { it.isNotEmpty() }?.get(0) ?: Colour()
                val sku = colour.let { it.skus.takeIf { it.isNotEmpty() }?.get(0) ?: Sku() }

                val displayBagAndWishListData = BagAndWishListDataNewConverter.convertOrderItem(orderItem)

                // Text values
                viewHolder.designerView.text = displayBagAndWishListData.designerName
                // Voucher lines are always hidden in this bind.
                viewHolder.voucherRecipientView.visibility = View.GONE
                viewHolder.voucherToView.visibility = View.GONE
                viewHolder.voucherFromView.visibility = View.GONE
                viewHolder.descriptionView.text = displayBagAndWishListData.name
                viewHolder.descriptionView.visibility = View.VISIBLE
                val skuSize = displayBagAndWishListData.displaySize
                viewHolder.sizeView.text = StringUtils.fromHtml(context.getString(R.string.bag_item_size, skuSize))
                viewHolder.sizeView.visibility = View.VISIBLE
                viewHolder.errorView.visibility = View.GONE

                // An empty wasPrice counts as no previous price, so the item is shown as not on
                // sale.
                val wasPrice = displayBagAndWishListData.wasPrice.takeIf { it.isNotEmpty() }
                val nowPrice = displayBagAndWishListData.price

                // In the sale layout, priceView holds the formatted was-price, salePriceView holds
                // the current price with the taxes note, and saleDiscountView holds the discount
                // label.
                if (wasPrice != null) {
                    viewHolder.priceView.text = context.resources.getString(R.string.product_was_price, wasPrice)
                    viewHolder.priceView.visibility = View.VISIBLE

                    val salePriceView = viewHolder.salePriceView
                    ProductUtils.showAllTaxesIncludedPrice(context, salePriceView, nowPrice)
                    viewHolder.salePriceView.visibility = View.VISIBLE

                    viewHolder.saleDiscountView.text = displayBagAndWishListData.discount
                    viewHolder.saleDiscountView.visibility = View.VISIBLE

                } else {

                    // A boolean resource decides whether a non-sale price is drawn in the
                    // sale-price view or as plain text in priceView.
                    if (context.resources.getBoolean(R.bool.price_non_sale_use_sale_view)) {
                        viewHolder.priceView.visibility = View.GONE

                        val salePriceView = viewHolder.salePriceView
                        ProductUtils.showAllTaxesIncludedPrice(context, salePriceView, nowPrice)
                        viewHolder.salePriceView.visibility = View.VISIBLE
                        viewHolder.saleDiscountView.visibility = View.GONE
                    } else {
                        viewHolder.priceView.text = nowPrice
                        viewHolder.priceView.visibility = View.VISIBLE
                        viewHolder.salePriceView.visibility = View.GONE
                        viewHolder.saleDiscountView.visibility = View.GONE
                    }
                }

                val badgeLabel = displayBagAndWishListData.badgeLabel
                // A null or empty label hides the badge.
                if (badgeLabel != null && badgeLabel.isNotEmpty()) {
                    viewHolder.badgeView.text = badgeLabel
                    viewHolder.badgeView.visibility = View.VISIBLE

                } else {
                    viewHolder.badgeView.visibility = View.GONE
                }

                // The warning shows if either the first colour or its first SKU is flagged final
                // sale.
                if (colour.isFinalSale || sku.isFinalSale) {
                    viewHolder.finalSaleWarning.visibility = View.VISIBLE
                } else {
                    viewHolder.finalSaleWarning.visibility = View.GONE
                }

                // The colour's images; the SDK's SKUs carry none.
                val images = colour.images
                setBagImageUrl(images, viewHolder.imageView, false)
            }
        }

        private fun setBagImageUrl(images: List<Image>?, imageView: ImageView, isSet: Boolean) {
            var imageUrl: String?

            val context = imageView.context
            // The ratio string resource is parsed with toFloat, which throws if it is not numeric.
            // For example, a height of 300 px with a ratio of 0.75 gives a width of 225 px.
            val imageRatio = context.resources.getString(R.string.product_image_ratio).toFloat()
            val imageHeight = context.resources.getDimensionPixelSize(R.dimen.bag_image_height)
            val imageWidth = (imageHeight * imageRatio).toInt()

            imageUrl = if (images == null || images.isEmpty()) {
                null
            } else {
                // Only the first entry returned by getFinalImages for that width is used.
                ImageUtils.getFinalImages(images, imageWidth)[0].url
            }

            imageUrl = UrlUtils.cleanupUrl(imageUrl)
            // A null URL becomes an empty string before it is handed to the loader.
            ImageUtils.loadInto(imageView, imageUrl.orEmpty())
        }

    }
}
