/*
 * Shows a list of languages in a RecyclerView, one dialog row per entry, and reports a tapped
 * language to the caller. Each row's label comes from getLanguageDisplayName, or in debug builds
 * from a richer label. A row is marked selected when its language matches currentLanguageLocale.
 */
package com.dranelix.android.apps.ui.adapter.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.databinding.ViewtagDialogItemBinding
import com.dranelix.android.apps.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.common.models.language.Language

class LanguageAdapter(
        private val languages: List<Language>,
        private val isDebug: Boolean,
        private val currentLanguageLocale: String,
        private val getLanguageDisplayName: (String) -> String,
        private val onItemClick: (Language) -> Unit
) : RecyclerView.Adapter<DialogItemViewHolder>() {

    private fun getLanguage(position : Int) : Language = languages[position]

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        val language = getLanguage(position)
        // The match compares the language's locale field, ignoring case, while the label is built
        // from its iso field.
        val isSelected = language.locale.equals(currentLanguageLocale, true)

        if (isDebug) {
            // In debug, the display name is used only when name equals iso; for example, name "de"
            // and iso "de" give the display name followed by " (de)", while any other name is
            // shown as is with the iso in brackets.
            holder.onBind("${if (language.name == language.iso) getLanguageDisplayName(language.iso) else language.name} (${language.iso})", isSelected)
        } else {
            holder.onBind(getLanguageDisplayName(language.iso), isSelected)
        }

        // The listener is set again on every bind, so a recycled row reports the language it now
        // shows.
        holder.itemView.setOnClickListener { onItemClick(language) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DialogItemViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = ViewtagDialogItemBinding.inflate(layoutInflater, viewGroup, false)
        return DialogItemViewHolder(binding)
    }
}
