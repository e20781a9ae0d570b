/*
 * Binds a row whose text always shows the fixed designer favourites message, taking no item data.
 */
package com.dranelix.android.base.ui.viewtag

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagInfoItemBinding

class DesignerInfoViewHolder(private val binding: ViewtagInfoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind() {
        binding.infoTextView.setText(R.string.designer_favourites_message);
    }
}
