/*
 * Puts CountryListItems on top of SearchableListAdapter: convert maps index strings back to items,
 * filterData narrows them by display name, and both index getters return the item's index. When a
 * row is bound, it is marked if its country matches countryCode ignoring case, and its tap is
 * wired to onItemClick.
 */
package com.dranelix.android.base.ui.fragment.changecountry.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagSearchableListItemBinding
import com.dranelix.android.base.ui.fragment.changecountry.model.ChangeCountrySelection
import com.dranelix.android.base.ui.fragment.changecountry.model.CountryListItem
import com.dranelix.android.base.ui.fragment.changecountry.viewholder.ChangeCountryViewHolder
import com.dranelix.android.base.ui.searchablelist.adapter.SearchableListAdapter

/**
 * Country list of the change-country screen. The row of countryCode is marked as selected; a tap on
 * any other row (or on one of its languages) reports the selection.
 */
class ChangeCountryAdapter(
    private val countryCode: String,
    private val onItemClick: (ChangeCountrySelection) -> Unit
) : SearchableListAdapter<CountryListItem>() {

    /**
     * Each index string becomes a copy, with an empty index, of the first item whose index matches
     * it ignoring case; strings with no match are dropped. For example, ["A","Q"] with items
     * indexed "a" and "b" gives one item.
     */
    override fun List<String>.convert(originalData: List<CountryListItem>): List<CountryListItem> =
        mapNotNull { indexString -> originalData.firstOrNull { indexString.equals(it.index, true) }?.copy(index = "") }

    /**
     * Items whose index is a single space never match. Any other item matches if its displayName
     * contains the query ignoring case, so an empty query keeps them all.
     */
    override fun List<CountryListItem>.filterData(query: String): List<CountryListItem> =
        filter { it.index != " " && it.displayName.contains(query, ignoreCase = true) }

    override fun CountryListItem.getItemSearchTerm(): String = index

    override fun getIndexableStringFromPojo(countryListItem: CountryListItem): String = countryListItem.index

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChangeCountryViewHolder(
            ViewtagSearchableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            val isSelected = item.countryIso.equals(countryCode, true)
            (holder as ChangeCountryViewHolder).onBind(item.displayName, item.countryIso, isSelected, item.languages)
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            holder.itemView.setOnClickListener { onItemClick(ChangeCountrySelection(item.displayName, item.countryIso)) }
        }
        // The base binding runs for every position, including one whose item is null.
        super.onBindViewHolder(holder, position)
    }
}
