/*
 * Shows delivery dates in a spinner. ArrayAdapter inflates or reuses each closed row and dropdown
 * row from the given resource, and label then replaces its text with the date, using one formatter
 * shared by the adapter. A row whose view is not a TextView keeps whatever text the base adapter
 * gave it.
 */
package com.dranelix.android.base.ui.adapter.spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The delivery dates a shipping method offers, each shown as weekday, day and month. */
class DeliveryDateSpinnerAdapter(context: Context, resource: Int, private val dates: List<Date>) :
        ArrayAdapter<Date>(context, resource, dates) {

    /**
     * Built once, with the default locale current when the adapter is made, so weekday and month
     * names follow that locale.
     */
    private val displayFormat = SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault())

    /**
     * Reads the constructor's list directly, so a position outside it throws.
     */
    override fun getItem(position: Int): Date = dates[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            label(super.getDropDownView(position, convertView, parent), position)

    private fun label(view: View, position: Int): View {
        (view as? TextView)?.text = displayFormat.format(dates[position])
        return view
    }

    companion object {
        /**
         * Full weekday, two-digit day, full month name: in an English locale, Tuesday 5 March
         * shows as "Tuesday 05 March".
         */
        private const val DISPLAY_FORMAT = "EEEE dd MMMM"
    }
}
