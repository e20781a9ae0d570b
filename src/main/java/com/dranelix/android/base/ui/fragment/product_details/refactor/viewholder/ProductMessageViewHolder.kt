/*
 * Shows one product-details message row for the selected colour. It takes the colour's first
 * message if that entry is colour-level, or else the message at the selected size. It resolves
 * that message to text against the view's context and shows it with its message type. A tap goes
 * to the shared handler as either ShowRestrictionsMessage or OpenUrl. The row is hidden whenever
 * no message is found or the resolved text is blank.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.content.Context

import androidx.core.view.isVisible

import com.dranelix.android.base.databinding.ViewProductMessageBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsMessage
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenUrl
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.ShowRestrictionsMessage
import com.dranelix.android.base.utils.extensions.toMessageViewType
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orFalse
import com.dranelix.android.base.ui.domain.Message

import dagger.hilt.android.internal.managers.ViewComponentManager

data class ProductMessageViewHolder(
    override val binding: ViewProductMessageBinding,
    override val handler: ViewHolderListener<SectionEvents>
): BaseListItemInputViewHolder<ProductDetailsMessage, SectionEvents>(binding) {

    override fun bind(input: ProductDetailsMessage) = with(input) {
        // A null entry for the selected colour makes the message below null, which hides the row.
        val detailsMessage = messages[selectedColourPosition]
        // A colour-level message applies to every size, so its first entry is used; otherwise
        // getOrNull yields null when the size is out of range, so selectedSizePosition 3 with two
        // messages hides the row instead of throwing.
        val message: Message? = if (detailsMessage?.isColourLevel.orFalse()) {
            detailsMessage?.messages?.firstOrNull()
        } else {
            detailsMessage?.messages?.getOrNull(selectedSizePosition)
        }

        if (message != null) {
            // Hilt wraps fragment contexts, so resolve against the underlying one
            val context: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
            val resolvedMessage = message.resolve(context)
            if (resolvedMessage.isNotNullOrBlank()) {
                binding.message.set(resolvedMessage, message.type.toMessageViewType())
                // The restriction is read at selectedSizePosition even for colour-level messages.
                val messageRestriction = messages[selectedColourPosition]?.restrictions?.getOrNull(selectedSizePosition)
                // A restriction flag wins over a URL, so a message with both opens the
                // restrictions message; clearing the listener otherwise stops a recycled row
                // keeping a click action from an earlier bind.
                when {
                    messageRestriction.orFalse() -> binding.message.setOnClickListener { handler.handle(ShowRestrictionsMessage) }
                    message.url.isNotNullOrBlank() -> binding.message.setOnClickListener { handler.handle(OpenUrl(message.url)) }
                    else -> binding.message.setOnClickListener(null)
                }
                // setType takes the type of the per-colour entry, after set has already received
                // the individual message's own type.
                messages[selectedColourPosition]?.let { binding.message.setType(it.type) }
                binding.message.isVisible = true
            } else {
                binding.message.isVisible = false
            }
        } else {
            binding.message.isVisible = false
        }
    }
}
