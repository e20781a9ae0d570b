/*
 * Shows one category in a filter list with its title from a string resource, underlined only when
 * its key equals the selected key. Both branches write the flag because reused holders may still
 * carry the underline from an earlier bind.
 */
package com.dranelix.android.base.ui.viewtag.porter.filter

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagPorterCategoryBinding
import com.dranelix.android.base.ui.adapter.porter.PorterCategory

class PorterCategoryViewHolder(private val binding: ViewtagPorterCategoryBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(selectedCategory : String,porterCategory: PorterCategory) {
        with(binding) {
            porterCategoryTitle.text = itemView.resources.getString(porterCategory.titleResource)
            if (porterCategory.key == selectedCategory) {
                // OR sets the underline bit and keeps the other paint flags.
                porterCategoryTitle.paintFlags = porterCategoryTitle.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            } else {
                // AND with the inverted bit clears only the underline.
                porterCategoryTitle.paintFlags = porterCategoryTitle.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
    }
}
