/*
 * Lists exchange currencies in a RecyclerView in the given order, binding each row's label and a
 * selected flag. A row counts as selected when its display name matches selectedCurrency, ignoring
 * case, so the ISO code plays no part in selection.
 */
package com.dranelix.android.base.ui.adapter.approx_price

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagDialogItemBinding
import com.dranelix.android.base.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.api.client.country.pojo.ExchangeCurrency

class ApproxPriceAdapter(private val currencies: List<ExchangeCurrency>, private val selectedCurrency: String) :
    RecyclerView.Adapter<DialogItemViewHolder>() {

    fun getCurrency(position: Int): ExchangeCurrency {
        return currencies[position]
    }

    override fun getItemCount(): Int {
        return currencies.size
    }

    override fun onBindViewHolder(viewHolder: DialogItemViewHolder, position: Int) {
        val currency = getCurrency(position)
        viewHolder.onBind(
            populate(currency),
            currency.displayName.equals(selectedCurrency, ignoreCase = true)
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DialogItemViewHolder {
        return DialogItemViewHolder(ViewtagDialogItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    fun populate(currency: ExchangeCurrency): String {
        // The APPROX_CURRENCY_OFF entry shows only its display name. Any other currency gets its
        // ISO code appended, e.g. display name "Euro" with iso "EUR" gives "Euro (EUR)".
        val suffix = if (currency.iso == "APPROX_CURRENCY_OFF") "" else " (${currency.iso})"
        return "${currency.displayName}$suffix"
    }
}
