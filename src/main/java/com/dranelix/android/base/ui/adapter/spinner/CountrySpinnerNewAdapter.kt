package com.dranelix.android.base.ui.adapter.spinner

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.extensions.containsIgnoreCase
import com.dranelix.persistence.database.room.entity.CountryEntity

/**
 * Countries in a spinner, shown by their name in the current language, in the order given. Rows of
 * the disabled countries are struck through.
 */
class CountrySpinnerNewAdapter @JvmOverloads constructor(
        context: Context,
        private val resource: Int,
        private val countries: List<CountryEntity>,
        private val disabledCountries: List<String> = emptyList()
) : ArrayAdapter<CountryEntity>(context, resource) {

    override fun getCount() = countries.size

    override fun getItem(position: Int): CountryEntity? = countries.getOrNull(position)

    /** The position of the country with this ISO (case ignored), or 0 when none has it. */
    fun getCountryPosition(countryIso: String?): Int =
            countries.indexOfFirst { it.countryIso.equals(countryIso, ignoreCase = true) }.coerceAtLeast(0)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1) ?: view as TextView
        val country = getItem(position)
        textView.text = country?.let { CountryUtils.getCountryDisplayName(it, LanguageUtils.getInstance().getLanguageIso().orEmpty()) }.orEmpty()
        if (disabledCountries.containsIgnoreCase(country?.countryIso.orEmpty())) {
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_dark_disabled))
        } else {
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_dark))
        }
        return view
    }
}
