/*
 * Shows the product's part number as a tappable code row, or hides the whole wrapper when the
 * value is null or blank. The value is formatted with StringUtils.formatLargeNumber into the
 * product_code string for display. A tap sends PartNumberClick to the handler, and a long press
 * sends PartNumberLongPress carrying the raw, unformatted value.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.core.view.isVisible

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsPartNumberBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPartNumber
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.PartNumberClick
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.PartNumberLongPress
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.core.extensions.isNotNullOrBlank

class ProductPartNumberViewHolder(
    override val binding: ItemProductDetailsPartNumberBinding,
    override val handler: ViewHolderListener<SectionEvents>
) : BaseListItemInputViewHolder<ProductDetailsPartNumber, SectionEvents>(binding) {

    override fun bind(input: ProductDetailsPartNumber) {
        with(binding) {
            when {
                input.value.isNotNullOrBlank() -> {
                    partNumberWrapper.isVisible = true
                    // Only the displayed text is formatted; the event below still receives
                    // input.value exactly as supplied.
                    partNumber.text = itemView.resources.getString(R.string.product_code, StringUtils.formatLargeNumber(input.value))
                    partNumber.setOnClickListener { handler.handle(PartNumberClick) }
                    partNumber.setOnLongClickListener {
                        handler.handle(PartNumberLongPress(input.value))
                        // Returning true marks the long press as consumed, so Android does not
                        // also deliver a click when the finger lifts.
                        true
                    }
                }
                else -> partNumberWrapper.isVisible = false
            }
        }
    }

}
