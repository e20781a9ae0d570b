/*
 * Puts one fixed introduction string into the bound layout's info text view; the holder takes no
 * data from its caller.
 */
package com.dranelix.android.apps.ui.viewtag

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.databinding.ViewtagInfoItemBinding

class DesignerInfoViewHolder(private val binding: ViewtagInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind() {
        binding.infoTextView.setText(R.string.stores_by_brand_designer_introduction)
    }
}
