/*
 * Shows a section header with an optional title and a category label. The title is hidden when it
 * is null or empty, and the label is shown for every category except LATEST, using that category's
 * title resource.
 */
package com.dranelix.android.base.ui.viewtag.porter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.porter.PorterCategory
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty

class PorterTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView by bind(R.id.porter_title)
    private val category: TextView by bind(R.id.porter_category)

    fun bind(titleText: String?, porterCategory: PorterCategory) {
        if (titleText.isNotNullOrEmpty()) {
            title.text = titleText
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }
        // LATEST gets no label, so a reused header must set GONE explicitly here.
        if (porterCategory != PorterCategory.LATEST) {
            this.category.text = this.category.context.getString(porterCategory.titleResource)
            this.category.visibility = View.VISIBLE
        } else {
            this.category.visibility = View.GONE
        }
    }

}
