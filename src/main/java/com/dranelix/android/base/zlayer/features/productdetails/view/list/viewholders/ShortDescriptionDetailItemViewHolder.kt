/*
 * Shows a product's short description as plain text in one list row. create inflates the row
 * layout, and bind copies the item's shortDescription into its TextView, replacing whatever a
 * recycled holder showed before.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view.list.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ShortDescriptionDetailItem

class ShortDescriptionDetailItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val productDetailsShortDescriptionTextView by bind<TextView>(R.id.product_details_short_description)

    fun bind(shortDescriptionDetailItem: ShortDescriptionDetailItem) {
        productDetailsShortDescriptionTextView.text = shortDescriptionDetailItem.shortDescription
    }

    companion object {
        fun create(parent: ViewGroup): ShortDescriptionDetailItemViewHolder {
            // Inflated without attaching, since RecyclerView adds the row to parent itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_short_description, parent, false)
            return ShortDescriptionDetailItemViewHolder(view)
        }
    }
}
