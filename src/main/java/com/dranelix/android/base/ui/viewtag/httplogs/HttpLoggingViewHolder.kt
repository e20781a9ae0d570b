/*
 * Renders one HTTP logging level as a selectable row, labelled with the simple class name of the
 * level object. The row showing the current selection gets a visible marker and is made
 * non-clickable, while every other row reports its level through the select callback.
 */
package com.dranelix.android.base.ui.viewtag.httplogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagDebugOverrideCmDialogItemBinding
import com.obrario.core.networking.HttpLoggingLevel

class HttpLoggingViewHolder(private val binding: ViewtagDebugOverrideCmDialogItemBinding, private val onSelect: (selected: HttpLoggingLevel) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(httpLoggingType: HttpLoggingLevel, selectedOption: Boolean): Unit = with(binding) {
        pageKey.setText(httpLoggingType::class.java.simpleName)
        pageSelected.visibility = if (selectedOption) View.VISIBLE else View.GONE
        // The listener is still set on the selected row, but isClickable is false.
        root.isClickable = !selectedOption
        root.setOnClickListener { onSelect(httpLoggingType) }
    }

}
