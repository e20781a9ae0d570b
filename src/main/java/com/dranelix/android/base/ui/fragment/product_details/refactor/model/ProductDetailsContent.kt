/*
 * Models one expandable text section as an immutable item holding content per colour and per SKU.
 * A size change narrows what shows by copying the item with a new SKU index. The view reads
 * selectedContent, which looks up both indexes without throwing. The item's identity is keyed on
 * the first content's title resource, so several content sections can sit in one list as separate
 * rows.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.SizeSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductContentViewHolder

/**
 * An expandable text section (details and care, size and fit, delivery and returns...): one list
 * of contents per colour with one entry per SKU, shown for the selected colour and SKU.
 */
data class ProductDetailsContent(
    val contents: List<List<Content>>,
    val selectedColourPosition: Int = 0,
    val selectedSkuPosition: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, SizeSelection,
    ViewHolderHandlerActions<ProductContentViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    /**
     * One entry's text and options. titleId is a resource id that also keys the section's identity
     * in isTheSameItemAs. The nullable fields default to null for entries without a button or
     * links.
     */
    data class Content(
        val titleId: Int,
        val text: String?,
        val expandable: Boolean,
        val postId: Boolean = false,
        val buttonAction: SectionEvents? = null,
        val buttonTitleId: Int? = null,
        val paymentOptionsUrl: Uri? = null,
        val returnsRefundsUrl: Uri? = null,
        val contentId: Int? = null,
        val orderInfo: Int? = null
    )

    override val sectionViewType = SectionViewType.Content

    /** The content of the selected colour and SKU, or null when there is none. */
    val selectedContent: Content?
        get() = contents.getOrNull(selectedColourPosition)?.getOrNull(selectedSkuPosition)

    /**
     * The packed position is stored as the SKU index as it stands and the colour index is kept; an
     * out-of-range value makes selectedContent null rather than failing.
     */
    override fun setSelectedSize(packedPosition: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedSkuPosition = packedPosition)

    /**
     * Inflates item_product_details_content without attaching it to the parent, as the list
     * attaches the view itself.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductContentViewHolder =
        ProductContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_details_content, parent, false), handler)

    /**
     * Two items match when the first content of the first colour has the same titleId, e.g. two
     * builds of a section starting with the same title stay one row whose text updates. Two items
     * whose lists are both empty also match, since both ids are then null.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
        newItem is ProductDetailsContent && newItem.contents.firstOrNull()?.firstOrNull()?.titleId == contents.firstOrNull()?.firstOrNull()?.titleId

    /**
     * Full equality includes both indexes, so changing only the size rebinds the row.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}
