/*
 * Sets the checkout item-count title and colours it with the action_bar_primary colour. A quantity
 * above one picks the multiple-items string. Any other quantity picks the single-item string,
 * which is formatted only if it holds placeholders.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.base.utils.StringUtils

class CheckoutItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.checkout_menu_item_image)!!
    private val titleView: TextView = itemView.findViewById(R.id.checkout_menu_item_title)!!

    fun onBindProductItems(quantity: Int) {
        val context = itemView.context
        // For example, quantity 3 uses checkout_items_multiple formatted with 3, while 1, 0 or a
        // negative value goes to the single branch.
        titleView.text = if (quantity > 1) {
            context.resources.getString(R.string.checkout_items_multiple, quantity)
        } else {
            val messageFormat = context.resources.getString(R.string.checkout_items_single)
            // If the single-item resource has no format specifier, it is shown as written, so
            // String.format is not called on it.
            if (StringUtils.hasPlaceholders(messageFormat) > 0) {
                String.format(messageFormat, quantity)
            } else {
                messageFormat
            }
        }
        titleView.setTextColor(context.resources.getColor(R.color.action_bar_primary))
    }
}
