/*
 * Binds a row that shows an HTML-formatted message from a string resource when the model's
 * showMessage is true. Otherwise it collapses the row to zero height and hides its icon and text.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsEipMessageBinding
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsEipMessage
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents
import com.dranelix.android.base.utils.StringUtils

class ProductEipMessageViewHolder(
    override val binding: ItemProductDetailsEipMessageBinding
) : ProductDetailsViewHolder<ProductDetailsEipMessage, SectionEvents>(binding) {

    override fun bind(input: ProductDetailsEipMessage) {
        if (input.showMessage) {
            // The text is set only on the shown path, so a hidden row keeps whatever text it last
            // had.
            binding.eipMessageText.text = StringUtils.fromHtml(itemView.context.getString(R.string.product_details_eip_message))
            show()
            binding.eipMessageIcon.isVisible = true
            binding.eipMessageText.isVisible = true
        } else {
            // Visibility is toggled as well as height, so both paths leave the icon and text in a
            // matching state when the holder is reused.
            hide()
            binding.eipMessageIcon.isVisible = false
            binding.eipMessageText.isVisible = false
        }
    }
}
