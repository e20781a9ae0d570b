/*
 * Holds the views of one RecyclerView row: an overflow button, an image, error and designer text,
 * paired description and size views, and price, sale price and discount text. Each property is
 * delegated to bind with its layout id.
 */
package com.dranelix.android.apps.ui.viewtag.bag

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.extensions.bind

class BagItemSetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val overflow by bind<ImageButton>(R.id.bag_item_set_overflow)

    val imageView by bind<ImageView>(R.id.bag_item_image)
    val errorView by bind<TextView>(R.id.bag_item_error)
    val designerView by bind<TextView>(R.id.bag_item_designer)
    /**
     * Descriptions and sizes come in pairs, split by the one and two ids.
     */
    val descriptionOneView by bind<TextView>(R.id.bag_item_one_description)
    val descriptionTwoView by bind<TextView>(R.id.bag_item_two_description)
    val sizeOneView by bind<TextView>(R.id.bag_item_one_size)
    val sizeTwoView by bind<TextView>(R.id.bag_item_two_size)
    val priceView by bind<TextView>(R.id.bag_item_price)
    val salePriceView by bind<TextView>(R.id.bag_item_sale_price)
    val saleDiscountView by bind<TextView>(R.id.bag_item_sale_discount)

}
