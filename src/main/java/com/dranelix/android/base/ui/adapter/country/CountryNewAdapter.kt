/*
 * Shows countries in a RecyclerView, sorted by display name in the resolved language, with US and
 * GB also placed at the top. The order is built once in init and never changes. Each row binds the
 * localized name and a selected flag from a case-insensitive ISO match.
 */
package com.dranelix.android.base.ui.adapter.country

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagDialogItemBinding
import com.dranelix.android.base.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.persistence.database.room.entity.CountryEntity

class CountryNewAdapter(
        countries: List<CountryEntity>,
        private val selectedCountryIso: String,
        languageIso: String) : RecyclerView.Adapter<DialogItemViewHolder>() {

    private var countriesSorted: List<CountryEntity>

    /**
     * A blank language falls back to the app's supported language for display. Sorting in init
     * uses the same resolved language.
     */
    private var language: String = if (languageIso.isBlank())
        AppUtils.getSupportedLanguageIso(ApplicationResourceUtils.appContext)
    else
        languageIso


    /**
     * language must stay declared above this block, because Kotlin runs property initializers and
     * init blocks in source order.
     */
    init {
        // Featured countries are shown at the top, ahead of the alphabetical list
        val sortedCountries: MutableList<CountryEntity> = countries
                .sortedBy { CountryUtils.getCountryDisplayName(it, language) }.toMutableList()
        // Featured entries keep the input order, not the FIRST_COUNTRIES order. They stay in the
        // alphabetical part too, e.g. input [US, FR, GB] sorts to [FR, GB, US] and ends as [US,
        // GB, FR, GB, US].
        val firstCountries = countries.filter { it.countryIso in FIRST_COUNTRIES }
        sortedCountries.addAll(0, firstCountries)
        countriesSorted = sortedCountries
    }

    fun getCountry(position: Int): CountryEntity {
        return countriesSorted[position]
    }

    override fun getItemCount(): Int {
        return countriesSorted.size
    }

    override fun onBindViewHolder(viewHolder: DialogItemViewHolder, position: Int) {
        val country = getCountry(position)
        val isSelected = country.countryIso.equals(selectedCountryIso, ignoreCase = true)
        viewHolder.onBind(
                CountryUtils.getCountryDisplayName(country, language), isSelected)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DialogItemViewHolder {
        return DialogItemViewHolder(ViewtagDialogItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    companion object {
        /**
         * Matched exactly against countryIso, so the check is case-sensitive, unlike the selection
         * check.
         */
        private val FIRST_COUNTRIES = listOf("US", "GB")
    }
}
