/*
 * Adapts legacy country items to the shared searchable list. It rebuilds rows from index strings,
 * filters them by name and binds each row to a view holder. That holder marks the country whose
 * ISO matches the one given at construction.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagSearchableListItemBinding
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.android.base.ui.fragment.changecountry.viewholder.ChangeCountryViewHolder
import com.dranelix.android.base.ui.searchablelist.adapter.SearchableListAdapter

class ChangeCountryLegacyAdapter(
        private val currentCountryIso: String
) : SearchableListAdapter<CountryLegacyListItem>() {

    /**
     * For each index string in order, takes the first item whose index matches it ignoring case
     * and adds a copy whose first constructor property is an empty string. A string with no match
     * adds nothing, and a repeated string adds the same item twice.
     */
    override fun List<String>.convert(originalData: List<CountryLegacyListItem>): List<CountryLegacyListItem> {
        return mutableListOf<CountryLegacyListItem>().apply {
            originalData.let {
                this@convert.forEach { indexString ->
                    it.firstOrNull { item -> indexString.equals(item.index, true) }?.copy("")?.let { copy ->
                        add(copy)
                    }
                }
            }
        }
    }

    override fun List<CountryLegacyListItem>.filterData(query: String): List<CountryLegacyListItem> {
        return mutableListOf<CountryLegacyListItem>().apply {
            this@filterData.forEach {
                // A row whose index is a single space is always dropped. An empty query keeps
                // every other row, and a query of "fr" keeps a name such as "France".
                if (!(it.index == " ") && it.name.contains(query, ignoreCase = true)) add(it)
            }
        }
    }

    override fun CountryLegacyListItem.getItemSearchTerm(): String {
        return index
    }

    override fun getIndexableStringFromPojo(countryLegacy: CountryLegacyListItem): String {
        return countryLegacy.index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChangeCountryViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item binds nothing, yet the base binding below still runs.
        getItem(position)?.let {
            val iso = it.countryIso

            (holder as ChangeCountryViewHolder).onBind(
                    it.name,
                    iso,
                    iso.equals(currentCountryIso, true))

        }
        super.onBindViewHolder(holder, position)
    }
}
