/*
 * Fills a message view with a notice about the new country. It shows an info message when the cart
 * still has items and a warning when it is empty, each formatted with the country name.
 */
package com.dranelix.android.base.ui.viewtag.bag.bagpreview

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagBagPreviewMessageBinding
import com.dranelix.android.base.ui.view.MessageView
import com.obrario.configuration.pojo.MessageType

class BagPreviewMessageViewHolder(private val binding: ViewtagBagPreviewMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cartHasItems: Boolean, newCountryName: String) {
        // Both branches set the text and the type together, so a reused holder never keeps the
        // previous message type.
        if (cartHasItems) {
            binding.cartPreviewMessageView.set(
                    itemView.context.getString(R.string.updated_shopping_cart, newCountryName),
                    MessageType.INFO
            )
        } else {
            binding.cartPreviewMessageView.set(
                    itemView.context.getString(R.string.updated_shopping_cart_empty, newCountryName),
                    MessageType.WARNING
            )
        }
    }
}
