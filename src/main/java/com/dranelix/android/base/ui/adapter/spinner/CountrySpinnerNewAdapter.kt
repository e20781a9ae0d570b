/*
 * Spinner adapter over a fixed list of stored country entities, drawing the closed view and the
 * dropdown rows with the same binding code. Each row shows the flag and the localised name, and
 * disabled ISO codes get a strike-through with a disabled text colour. getCountryPosition lets a
 * caller preselect a country by its ISO code.
 */
package com.dranelix.android.base.ui.adapter.spinner

import android.content.Context
import android.graphics.Paint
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
import com.dranelix.persistence.database.room.entity.CountryEntity

/**
 * A spinner of stored countries in the order given, each with its flag and its name in the current
 * language; the countries in [disabledCountries] (ISO codes, any case) are struck through.
 */
class CountrySpinnerNewAdapter @JvmOverloads constructor(
    context: Context,
    private val resource: Int,
    private val countries: List<CountryEntity>,
    private val disabledCountries: List<String> = emptyList()
) : ArrayAdapter<CountryEntity>(context, resource) {

    /**
     * The count and the items come from countries, not from the ArrayAdapter's own list, which
     * this constructor leaves empty.
     */
    override fun getCount() = countries.size

    /** Null for a position out of range. */
    override fun getItem(position: Int): CountryEntity? = countries.getOrNull(position)

    /** The position of the country of this ISO code, ignoring case; -1 when it is not listed. */
    fun getCountryPosition(countryIso: String?): Int =
        countries.indexOfFirst { it.countryIso.equals(countryIso, ignoreCase = true) }

    /**
     * The closed spinner and the dropdown rows share bindView, and so both use the layout given as
     * resource.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused, so every attribute set below must be set on every call.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val country = getItem(position)

        // The `!!` calls need the layout to contain the icon wrapper, icon and text ids, and they
        // throw if any is missing.
        view.findViewById<View>(R.id.dropdown_icon_wrapper)!!.visibility = View.VISIBLE
        val imageView = view.findViewById<ImageView>(R.id.dropdown_icon)!!
        // The flag URL is built from the country code and the image view's current height. For a
        // null country an empty URL is passed to the loader.
        val flagUrl = country?.let { ImageUtils.buildUrlFromCountryCode(it.countryIso, imageView.height) }
        ImageUtils.loadCountryFlagInto(imageView, flagUrl ?: "")

        val textView = view.findViewById<TextView>(R.id.dropdown_text)!!
        // A null country gives empty text, and a missing language ISO is passed as an empty
        // string.
        textView.text = country?.let { CountryUtils.getCountryDisplayName(it, LanguageUtils.getInstance().languageIso ?: "") } ?: ""

        // The check ignores case, and a null country is looked up as an empty code.
        if (disabledCountries.containsIgnoreCase(country?.countryIso ?: "")) {
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_dark_disabled))
        } else {
            // Both the flag and the colour are reset here because a recycled view may still be
            // struck through from a disabled country it showed before.
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_dark))
        }
        return view
    }
}
