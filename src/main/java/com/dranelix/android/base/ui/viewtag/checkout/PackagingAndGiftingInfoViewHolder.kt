/*
 * Binds a single text row that shows one of two HTML string resources, chosen by showLink, and
 * passes it through StringUtils.fromHtml so the markup in the resource renders as styled text.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.StringUtils

class PackagingAndGiftingInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val packagingInfoTextView: TextView by bind(R.id.packaging_info_text_view)

    /**
     * When showLink is true, the packaging-information link text is used; when false, the general
     * packaging and gifting info text is used.
     */
    fun onBind(showLink: Boolean): View {
        itemView.apply {
            if (showLink) {
                packagingInfoTextView.text =
                    StringUtils.fromHtml(context.getString(R.string.checkout_packaging_information_link))
            } else {
                packagingInfoTextView.text =
                    StringUtils.fromHtml(context.getString(R.string.checkout_packaging_and_gifting_info))
            }
        }
        return itemView
    }
}
