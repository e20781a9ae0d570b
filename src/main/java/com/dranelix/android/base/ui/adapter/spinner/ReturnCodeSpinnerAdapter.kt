/*
 * Spinner adapter over a fixed list of ReturnCode values. The closed view shows each code's
 * description text directly. The dropdown row treats the description as a country ISO, looks that
 * country up asynchronously through CountryUtils, and shows its localized name once the lookup
 * finishes.
 */
package com.dranelix.android.base.ui.adapter.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.LiveDataUtils
import com.obrario.sdk.account.order.model.ReturnCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReturnCodeSpinnerAdapter(context: Context,
                               private val resource: Int,
                               private val returnCodes: List<ReturnCode>)
    : ArrayAdapter<ReturnCode>(context, resource, returnCodes) {

    override fun getCount() = returnCodes.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var itemView: View? = convertView
        if (null == itemView) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            itemView = inflater.inflate(resource, parent, false)
        }

        val returnCode = getItem(position)
        val itemTextView = itemView!!.findViewById<TextView>(android.R.id.text1)!!
        // The text is cleared first, so a recycled row does not show the previous country while
        // the lookup is pending.
        itemTextView.text = null
        // The tag records which return code the row is currently bound to; the coroutine compares
        // it by identity before writing.
        itemTextView.tag = returnCode
        // The coroutine runs on the main dispatcher, so it can touch the view after
        // LiveDataUtils.await suspends for the lookup result.
        GlobalScope.launch(Dispatchers.Main) {
            val returnCountry = LiveDataUtils.await(CountryUtils.getInstance().getCountryByIso(returnCode.description))
            // If the row was rebound to another code while waiting, this stale result is dropped.
            if (itemTextView.tag !== returnCode) return@launch
            // If no country is found, the text is set to null, leaving the row blank.
            itemTextView.text = returnCountry?.let { CountryUtils.getCountryDisplayName(it, LanguageUtils.getInstance().languageIso ?: "") }
        }

        return itemView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var itemView: View? = convertView
        if (null == itemView) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            itemView = inflater.inflate(resource, parent, false)
        }

        val returnCode = getItem(position)
        val itemTextView = itemView!!.findViewById<TextView>(android.R.id.text1)!!
        itemTextView.text = returnCode.description

        return itemTextView
    }

    override fun getItem(position: Int): ReturnCode {
        // Direct indexing, so a position outside returnCodes throws IndexOutOfBoundsException.
        return returnCodes[position]
    }
}
