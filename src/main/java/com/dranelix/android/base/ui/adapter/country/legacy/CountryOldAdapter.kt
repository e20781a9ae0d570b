/*
 * Lists legacy country records in the given order. Each row binds the country name in the current
 * language and a selected flag from a case-insensitive ISO match.
 */
package com.dranelix.android.base.ui.adapter.country.legacy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagDialogItemBinding
import com.dranelix.android.base.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy

class CountryOldAdapter(private val context: Context, private val countries: List<CountryLegacy>, private val countryIso: String) : RecyclerView.Adapter<DialogItemViewHolder>() {

    fun getCountry(position: Int): CountryLegacy {
        return countries[position]
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onBindViewHolder(viewHolder: DialogItemViewHolder, position: Int) {
        val country = getCountry(position)
        val isSelected = country.countryIso.equals(countryIso, ignoreCase = true)

        // This local shadows the constructor's countryIso. From here on it holds the row's ISO,
        // and the selected ISO is only used above.
        val countryIso = country.countryIso

        // The language is read again on every bind, so a language change shows up when rows are
        // rebound. A null language is passed on as an empty string.
        val languageCode = LanguageUtils.getInstance().languageIso

        viewHolder.onBind(
            CountryUtils.getCountryDisplayName(countryIso, languageCode ?: ""),
            isSelected
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DialogItemViewHolder {
        return DialogItemViewHolder(ViewtagDialogItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }
}
