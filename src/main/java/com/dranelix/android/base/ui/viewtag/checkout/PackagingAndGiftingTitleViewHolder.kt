/*
 * Fills a title row with the fixed gift packaging header and description strings.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class PackagingAndGiftingTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView by bind(R.id.packaging_and_gifting_title_text_view)
    private val additionalInfoTextView: TextView by bind(R.id.packaging_and_gifting_additional_info)

    /**
     * Both texts come from string resources through itemView's context, and apply returns itemView
     * itself.
     */
    fun onBindGiftTitle() = itemView.apply {
        titleTextView.text = context.getString(R.string.checkout_packaging_gift_header)
        additionalInfoTextView.text = context.getString(R.string.checkout_packaging_gift_description)
    }
}
