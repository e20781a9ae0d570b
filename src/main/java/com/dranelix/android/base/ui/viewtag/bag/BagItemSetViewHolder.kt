/*
 * Holds the views of a bag row that describes two products. Each product has its own description,
 * size and colour, beside a single image, designer, price block, quantity and action buttons.
 * There is no binding code here: callers fill these public properties and attach the click
 * handlers themselves.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class BagItemSetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView by bind(R.id.bag_item_image)
    val errorView: TextView by bind(R.id.bag_item_error)
    val designerView: TextView by bind(R.id.bag_item_designer)
    val descriptionOneView: TextView by bind(R.id.bag_item_one_description)
    val descriptionTwoView: TextView by bind(R.id.bag_item_two_description)
    val sizeOneView: TextView by bind(R.id.bag_item_one_size)
    val sizeTwoView: TextView by bind(R.id.bag_item_two_size)
    val colourOneView: TextView by bind(R.id.bag_item_one_colour)
    val colourTwoView: TextView by bind(R.id.bag_item_two_colour)
    /**
     * These price views use the same ids as the single-item bag holder, so both rows share the
     * price markup.
     */
    val priceView: TextView by bind(R.id.product_current_price)
    val priceWasView: TextView by bind(R.id.product_was_price)
    val saleDiscountView: TextView by bind(R.id.product_sale_discount)
    val addToWishListButton: TextView by bind(R.id.bag_item_add_to_wish_list)
    val removeItemButton: TextView by bind(R.id.bag_item_remove)
    val quantity: TextView by bind(R.id.bag_item_quantity)
}
