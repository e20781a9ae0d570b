/*
 * A RecyclerView adapter that lists the given languages as dialog rows, one DialogItemViewHolder
 * per entry, inflated from the dialog item layout. Each bind chooses a label, marks a row as
 * selected when its iso matches currentLanguageIso, and wires a click that hands back that row's
 * Language.
 */
package com.dranelix.android.base.ui.adapter.language

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagDialogItemBinding
import com.dranelix.android.base.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.persistence.database.room.entity.Language

class LanguageAdapter(
    private val languages: List<Language>,
    private val isDebug: Boolean,
    private val currentLanguageIso: String,
    private val getLanguageDisplayName: (String) -> String,
    private val onItemClick: (Language) -> Unit,
) : RecyclerView.Adapter<DialogItemViewHolder>() {

    private fun getLanguage(position: Int) = languages[position]

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        val currentItem = getLanguage(position)
        // The match ignores case, so an item with iso "EN" is marked when currentLanguageIso is
        // "en".
        val isThemeSelected = currentItem.iso.equals(currentLanguageIso, ignoreCase = true)

        if (isDebug) {
            /*
            When the language name provided is the same as the ISO code then call getLanguageDisplayName.
            Use the current name there otherwise.
            Append the ISO code for debugging
             */
            val languageName = if (currentItem.name == currentItem.iso) getLanguageDisplayName(currentItem.iso) else currentItem.name
            holder.onBind("$languageName (${currentItem.iso})", isThemeSelected)
        } else {
            // Outside debug the label always comes from the iso lookup, and the stored name is not
            // used.
            holder.onBind(getLanguageDisplayName(currentItem.iso), isThemeSelected)
        }
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onItemClick(currentItem) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewtagDialogItemBinding.inflate(inflater, parent, false)
        return DialogItemViewHolder(binding)
    }
}
