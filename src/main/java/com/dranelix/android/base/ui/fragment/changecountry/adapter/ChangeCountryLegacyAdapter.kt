/*
 * Shows a filterable list of countries in a RecyclerView with pinned section headers, built on
 * PinnedHeaderSimpleAdapter. Each row gets the country's display name, resolved from its ISO code
 * in the adapter's language, plus the current country ISO so the view holder can compare them.
 * Filtering always starts from originalData and hands the matches to updateFiltered. The new item
 * count then goes to a callback, if one is set; clearFilteredDataCallback releases it.
 */
package com.dranelix.android.base.ui.fragment.changecountry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagChangeCountryItemBinding
import com.dranelix.android.base.ui.fragment.changecountry.model.CountryLegacyListItem
import com.dranelix.android.base.ui.fragment.changecountry.viewholder.ChangeCountryLegacyViewHolder
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderSimpleAdapter
import com.dranelix.android.base.utils.CountryUtils

import java.util.Locale

class ChangeCountryLegacyAdapter(private val languageIso: String, private val currentCountryIso: String) : PinnedHeaderSimpleAdapter<CountryLegacyListItem>(emptyList()), Filterable {

    /**
     * Called after each filter pass with the size of the new list; null means nobody is listening.
     */
    private var filteredDataCallback: ((itemCount: Int) -> Unit)? = null

    fun clearFilteredDataCallback() {
        filteredDataCallback = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewtagChangeCountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChangeCountryLegacyViewHolder(binding)
    }

    fun getCountry(position: Int) = getItemAt(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val country = getCountry(position)

        // When no item exists at the position, the holder is left unbound and the base bind is
        // skipped too.
        country?.let {
            val countryName = CountryUtils.getCountryDisplayName(it.countryIso, languageIso)
            (holder as ChangeCountryLegacyViewHolder).onBind(countryName, it.name, it.countryIso, currentCountryIso)
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * The base class reads this string to group rows into sections.
     */
    override fun getIndexableStringFromPojo(countryLegacy: CountryLegacyListItem): String {
        return countryLegacy.index
    }

    /**
     * Looks the header label up by id inside the row view, so it returns null if a row layout has
     * no such view.
     */
    override fun getHeaderView(view: View): TextView? {
        return view.findViewById<TextView>(R.id.pinned_header_text)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filterString = charSequence.toString()
                val results = FilterResults()

                // Section headers have a blank index and are left out of the filtered list
                val filteredList = if (filterString.isEmpty()) {
                    // An empty constraint restores the full original list, section headers
                    // included.
                    originalData
                } else {
                    // The match is a case-insensitive substring test on the item name in the
                    // default locale, so "AN" matches "France".
                    originalData.filter {
                        it.index != " " && it.name.lowercase(Locale.getDefault()).contains(filterString.lowercase(Locale.getDefault()))
                    }.toList()
                }

                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                val resultList = results.values as List<CountryLegacyListItem>
                // The shown list is replaced first, then the callback gets its size, which is 0
                // when nothing matches.
                updateFiltered(resultList)
                filteredDataCallback?.invoke(resultList.size)
            }

        }
    }

    fun setFilteredDataCallback(filteredDataCallback: (itemCount: Int) -> Unit) {
        this.filteredDataCallback = filteredDataCallback
    }
}
