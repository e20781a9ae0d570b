package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsContent
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/**
 * An expandable text row (details and care, size and fit...): its title opens and closes the text
 * of the selected colour and SKU; its button (the size guide) sends the row's action.
 */
class ProductContentViewHolder(
    view: View,
    override val handler: ViewHolderListener<SectionEvents>?
) : BaseListItemInputViewHolder<ProductDetailsContent, SectionEvents>(ViewBinding { view }, handler) {

    private val title = ViewCompat.requireViewById<TextView>(view, R.id.product_details_content_title)
    private val text = ViewCompat.requireViewById<TextView>(view, R.id.product_details_content_text)
    private val button = ViewCompat.requireViewById<TextView>(view, R.id.product_details_content_button)

    override fun bind(input: ProductDetailsContent) {
        // With no size chosen yet (-1) the colour's first entry is shown.
        val content = input.selectedContent ?: input.contents.getOrNull(input.selectedColourPosition)?.firstOrNull() ?: return
        title.setText(content.titleId)
        text.text = content.text?.takeIf { it.isNotBlank() } ?: content.contentId?.let { itemView.resources.getString(it) }
        text.isVisible = !content.expandable
        title.setOnClickListener { text.isVisible = !text.isVisible }
        button.isVisible = content.buttonAction != null && content.buttonTitleId != null
        content.buttonTitleId?.let { button.setText(it) }
        button.setOnClickListener { content.buttonAction?.let { handler?.handle(it) } }
    }
}
