/*
 * Binds a favourite-designers row so that a tap anywhere on its wrapper view calls the supplied
 * selection callback.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class FavouriteDesignersFacetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val wrapper: View by bind(R.id.favourite_designers_wrapper)

    fun bind(onSelection: () -> Unit) {
        wrapper.setOnClickListener { onSelection() }
    }
}
