/*
 * Array adapter for a country spinner that draws each entry with a flag and a name and strikes out
 * disabled countries. Entries come either from ready CountryIsoName pairs or, when none are given,
 * from ISO codes turned into display names in the current language. The result is sorted by name
 * and kept in countriesList, which getCount, getItem and getCountryPosition all read instead of
 * the ArrayAdapter's own storage. getView and getDropDownView both go through bindView, so the
 * closed spinner and its dropdown rows look the same.
 */
package com.dranelix.android.base.ui.adapter.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.extensions.containsIgnoreCase

class CountrySpinnerGenericAdapter(context: Context,
                                   private val resource: Int,
                                   countriesIso: List<String> = emptyList(),
                                   countries: List<CountryIsoName> = emptyList(),
                                   private val disabledCountries: List<String> = emptyList())
    : ArrayAdapter<CountrySpinnerGenericAdapter.CountryIsoName>(context, resource) {

    companion object {
        /**
         * Returned by getCountryPosition when no entry has the requested ISO.
         */
        const val INVALID_POSITION = -1
    }

    private var countriesList: List<CountryIsoName> = emptyList()

    /**
     * Pairs an ISO code with the name shown for it; the name is also the sort key.
     */
    data class CountryIsoName(val iso: String, val name: String)

    init {
        val countryLanguage = LanguageUtils.getInstance().languageIso ?: ""
        var localCountries = countries
        // Ready-made pairs take precedence over ISO codes; if both lists are empty, the spinner
        // has no entries.
        if (countries.isEmpty()) localCountries =
                countriesIso.map { countryIso -> CountryIsoName(countryIso, CountryUtils.getCountryDisplayName(countryIso, countryLanguage)) }

        // sortedBy uses plain String ordering, so the sort is case-sensitive and does not follow
        // locale collation rules.
        countriesList = localCountries.sortedBy { countryName -> countryName.name }
    }

    override fun getCount() = countriesList.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }

    override fun getItem(position: Int): CountryIsoName? {
        // getOrNull turns an out-of-range position into null; bindView then shows empty text and
        // an empty flag URL instead of throwing.
        return countriesList.getOrNull(position)
    }

    fun getCountryPosition(countryIso: String?): Int {
        // The match is exact and case-sensitive, and the first match wins; a null argument never
        // equals a stored iso, so it yields INVALID_POSITION.
        return countriesList.indices.firstOrNull { index -> countriesList[index].iso == countryIso } ?: INVALID_POSITION
    }

    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(resource, parent, false)
        val countryIsoName = getItem(position)

        view.findViewById<View>(R.id.dropdown_icon_wrapper)!!.visibility = View.VISIBLE
        val imageView = view.findViewById<ImageView>(R.id.dropdown_icon)!!
        val iso = countryIsoName?.iso
        val flagUrl = if (iso != null) {
            // The height is read at bind time, and a freshly inflated view that has not been laid
            // out yet reports 0.
            val height = imageView.height
            ImageUtils.buildUrlFromCountryCode(iso, height)
        } else {
            ""
        }
        ImageUtils.loadCountryFlagInto(imageView, flagUrl ?: "")

        val textView = view.findViewById<TextView>(R.id.dropdown_text)!!
        textView.text = countryIsoName?.name ?: ""

        // Disabled countries are matched ignoring case, unlike getCountryPosition. Both branches
        // set the paint flags and colour explicitly, so a recycled view loses any strike-through
        // left from its previous entry.
        if (disabledCountries.containsIgnoreCase(countryIsoName?.iso ?: "")) {
            textView.paintFlags = textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_dark_disabled))
        } else {
            textView.paintFlags = textView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_dark))
        }

        return view
    }
}
