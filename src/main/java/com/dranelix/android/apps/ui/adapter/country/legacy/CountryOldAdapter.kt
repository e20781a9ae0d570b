/*
 * Binds rows the same way as the Room-based country adapter, but over Country objects from the
 * ormlite pojo package: each row's ISO code becomes a display name, and the row whose code equals
 * the constructor's code, ignoring case, is flagged as selected.
 */
package com.dranelix.android.apps.ui.adapter.country.legacy

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.database.ormlite.pojo.Country
import com.dranelix.android.apps.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.android.apps.utils.StringUtils

class CountryOldAdapter(private val context: Context,
                        private val countries: List<Country>,
                        private val countryIso: String) : RecyclerView.Adapter<DialogItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder
            = DialogItemViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.viewtag_dialog_item, parent, false))

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        val country = getCountry(position)
        val selected = country.countryIso.equals(countryIso, true)
        val countryName = StringUtils.getDisplayCountryName(country.countryIso)
        holder.onBind(countryName, selected)
    }

    override fun getItemCount(): Int = countries.size

    /**
     * Maps an adapter position back to its Country, for example after a click; a position outside
     * the list throws IndexOutOfBoundsException.
     */
    fun getCountry(position: Int): Country = countries[position]
}
