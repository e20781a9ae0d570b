package com.dranelix.android.base.ui.viewtag.environment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagDialogItemBinding

/**
 * A choice of a dialog list (an environment, a language): its name, marked when it is the
 * current one.
 */
class DialogItemViewHolder(private val binding: ViewtagDialogItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(name: String, isSelected: Boolean) {
        binding.dialogItemText.text = name
        binding.dialogItemSelected.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        itemView.isSelected = isSelected
    }
}
