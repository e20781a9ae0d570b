/*
 * Feeds a RecyclerView with one dialog row per exchange currency and marks the row whose display
 * name matches the selected currency. Each row is inflated from the shared dialog item layout, and
 * its label comes from populate.
 */
package com.dranelix.android.apps.ui.adapter.approx_price

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.api.client.country.pojo.ExchangeCurrency

class ApproxPriceAdapter(private val currencies: List<ExchangeCurrency>,
                         private val selectedCurrency: String)
    : RecyclerView.Adapter<DialogItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
        return DialogItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_dialog_item, parent, false))
    }

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        val currency = getCurrency(position)
        // The selected flag compares display names, not ISO codes, and ignores case, so "euro" and
        // "Euro" both match.
        holder.onBind(populate(currency), currency.displayName.equals(selectedCurrency, true))
    }

    override fun getItemCount() = currencies.size

    fun getCurrency(position: Int) = currencies[position]

    fun populate(exchangeCurrency: ExchangeCurrency): String {
        // The marker value stands for "no conversion" and gets no code suffix: displayName "Euro"
        // with iso "EUR" gives "Euro (EUR)", while the marker entry shows its display name alone.
        val iso = if (exchangeCurrency.iso == "APPROX_CURRENCY_OFF") "" else " (${exchangeCurrency.iso})"
        return "${exchangeCurrency.displayName}$iso"
    }

}
