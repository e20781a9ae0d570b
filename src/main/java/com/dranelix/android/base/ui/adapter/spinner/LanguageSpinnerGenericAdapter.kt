package com.dranelix.android.base.ui.adapter.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dranelix.android.base.R
import java.util.Locale

/**
 * Language ISO codes in a spinner, each shown by its name in its own language ("fr" as
 * "Français"). The list can be replaced when another country is chosen.
 */
class LanguageSpinnerGenericAdapter(
        context: Context,
        private val resource: Int,
        languages: List<String>
) : ArrayAdapter<String>(context, resource) {

    private var languages: List<String> = languages

    fun setLanguages(languages: ArrayList<String>) {
        this.languages = languages
        notifyDataSetChanged()
    }

    override fun getCount() = languages.size

    override fun getItem(position: Int): String? = languages.getOrNull(position)

    /** The position of this ISO (case ignored), or 0 when it is not listed. */
    fun getLanguagePosition(languageIso: String?): Int =
            languages.indexOfFirst { it.equals(languageIso, ignoreCase = true) }.coerceAtLeast(0)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val textView = view.findViewById<TextView>(R.id.dropdown_text) ?: view.findViewById(android.R.id.text1) ?: view as TextView
        textView.text = getItem(position)?.let { displayName(it) }.orEmpty()
        return view
    }

    private fun displayName(iso: String): String {
        val locale = Locale(iso)
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
