package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ViewProductMessageBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.domain.Message
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.SizeSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductMessageViewHolder
import com.obrario.configuration.pojo.MessageType

/**
 * A message row of the product (EIP, staff or product message): one entry per colour, null where
 * that colour has none; the entry of the selected colour is shown for the selected size.
 */
data class ProductDetailsMessage(
    val messages: List<DetailsMessage?>,
    val selectedColourPosition: Int,
    val selectedSizePosition: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>,
    ColourSelection,
    SizeSelection,
    ViewHolderHandlerActions<ProductMessageViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.Message

    override fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedColourPosition = selectedColour)

    override fun setSelectedSize(packedPosition: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedSizePosition = packedPosition)

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
        (newItem as? ProductDetailsMessage)?.messages?.size == messages.size

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductMessageViewHolder =
        ProductMessageViewHolder(ViewProductMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false), handler)

    /**
     * The messages of one colour: a colour-level entry holds one message for every size, otherwise
     * one message (and one shipping-restriction flag) per size.
     */
    data class DetailsMessage(
        val isColourLevel: Boolean,
        val messages: List<Message?>,
        val restrictions: List<Boolean>? = null,
        val type: MessageType = MessageType.INFO
    )
}
