/*
 * Holds the guest expert advice row's data: a visibility flag, a phone number, and resource ids
 * for the title, description and avatar. Diffing treats any two such items as one row.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import androidx.annotation.StringRes
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/** Expert advice on the luxury lines for customers without a personal shopper: a number to call. */
data class ProductDetailsGuestExpertAdvice(
    val isVisible: Boolean,
    val phone: String,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val avatar: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.GuestExpertAdvice

    /**
     * Any guest expert advice item matches any other, so field changes are content changes of one
     * row.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsGuestExpertAdvice

    /**
     * Data class equality over all fields decides rebinding, so toggling isVisible alone rebinds
     * the row.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}
