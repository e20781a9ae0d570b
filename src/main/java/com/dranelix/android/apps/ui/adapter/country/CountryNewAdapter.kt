/*
 * Shows a fixed list of Country rows in a RecyclerView, each inflated from the dialog item layout
 * and bound to a display name derived from its ISO code, with the row whose code matches the given
 * ISO code marked as selected.
 */
package com.dranelix.android.apps.ui.adapter.country

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.android.apps.utils.StringUtils

class CountryNewAdapter(private val countries: List<Country>,
                        private val selectedCountryIso: String) : RecyclerView.Adapter<DialogItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder
            = DialogItemViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.viewtag_dialog_item, parent, false))

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        val country = getCountry(position)
        // Case is ignored, so a row with "de" is selected when the given code is "DE".
        val selected = country.countryIso.equals(selectedCountryIso, true)
        val countryName = StringUtils.getDisplayCountryName(country.countryIso)
        holder.onBind(countryName, selected)
    }

    override fun getItemCount(): Int = countries.size

    fun getCountry(position: Int): Country = countries[position]
}
