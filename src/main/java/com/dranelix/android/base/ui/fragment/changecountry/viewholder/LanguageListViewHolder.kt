/*
 * Shows one language name inside a country row's nested list. On tap it passes a
 * ChangeCountrySelection, made of the enclosing country's name and ISO plus the language's ISO, to
 * the callback handed down from the country row.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagLanguageListItemBinding
import com.dranelix.android.base.ui.fragment.changecountry.model.ChangeCountrySelection
import com.dranelix.persistence.database.room.entity.Language

class LanguageListViewHolder(
        private val binding: ViewtagLanguageListItemBinding,
        private val onItemClick: (ChangeCountrySelection) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(
            language: Language,
            countryDisplayName: String,
            countryIso: String
    ) {
        binding.apply {
            label.text = language.name

            // The listener is replaced on every bind, so a recycled row reports the language it
            // currently shows.
            root.setOnClickListener { onItemClick(ChangeCountrySelection(countryDisplayName, countryIso, language.iso)) }
        }
    }
}
