/*
 * A ListAdapter over Language entries for one country: every row is bound with the
 * countryDisplayName and countryIso given to the constructor, so a tap reports that country. DIFF
 * lets a submitted list update row by row.
 */
package com.dranelix.android.base.ui.fragment.changecountry.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.databinding.ViewtagLanguageListItemBinding
import com.dranelix.android.base.ui.fragment.changecountry.model.ChangeCountrySelection
import com.dranelix.android.base.ui.fragment.changecountry.viewholder.LanguageListViewHolder
import com.dranelix.persistence.database.room.entity.Language

/**
 * The languages offered under one country row; a tap reports that country with the language.
 */
class LanguageListAdapter(
    private val countryDisplayName: String,
    private val countryIso: String,
    private val onItemClick: (ChangeCountrySelection) -> Unit
) : ListAdapter<Language, LanguageListViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageListViewHolder {
        val binding = ViewtagLanguageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageListViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: LanguageListViewHolder, position: Int) {
        holder.onBind(getItem(position), countryDisplayName, countryIso)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Language>() {
            // Two entries are the same row when their iso matches. That row is rebound only when
            // equals says its contents changed, so a list with new data under the same iso updates
            // the row in place.
            override fun areItemsTheSame(oldItem: Language, newItem: Language) = oldItem.iso == newItem.iso
            override fun areContentsTheSame(oldItem: Language, newItem: Language) = oldItem == newItem
        }
    }
}
