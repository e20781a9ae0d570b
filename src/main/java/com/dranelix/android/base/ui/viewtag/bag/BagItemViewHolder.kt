/*
 * Holds the views of a single-product bag row. Besides the image, description, colour, size and
 * price views, it has a loading indicator, an error line, voucher recipient, to and from fields, a
 * badge and a final-sale warning. There is no binding code, so callers fill these public
 * properties and attach the remove and wish-list handlers.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class BagItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar by bind(R.id.bag_item_loading)
    val imageView: ImageView by bind(R.id.bag_item_image)
    val errorView: TextView by bind(R.id.bag_item_error)
    val designerView: TextView by bind(R.id.bag_item_designer)
    val voucherRecipientView: TextView by bind(R.id.bag_item_voucher_recipient)
    val voucherToView: TextView by bind(R.id.bag_item_voucher_to)
    val voucherFromView: TextView by bind(R.id.bag_item_voucher_from)
    val descriptionView: TextView by bind(R.id.bag_item_description)
    val productColour: TextView by bind(R.id.bag_item_colour)
    val sizeView: TextView by bind(R.id.bag_item_size)
    /**
     * These are the same ids as the price views of the two-product bag holder.
     */
    val priceView: TextView by bind(R.id.product_current_price)
    val priceWasView: TextView by bind(R.id.product_was_price)
    val saleDiscountView: TextView by bind(R.id.product_sale_discount)
    val badgeView: TextView by bind(R.id.bag_item_badge)
    val finalSaleWarning: TextView by bind(R.id.bag_item_final_sale_warning)
    val removeItemButton: TextView by bind(R.id.bag_item_remove)
    val addToWishListButton: TextView by bind(R.id.bag_item_add_to_wish_list)
    val quantity: TextView by bind(R.id.bag_item_quantity)
}
