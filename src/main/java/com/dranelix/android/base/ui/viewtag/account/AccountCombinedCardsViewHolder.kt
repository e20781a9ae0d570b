/*
 * Renders the saved cards section of the account screen. onBind sets the title, shows either the
 * card list or the error view depending on hasFailed, and attaches a new CardsAdapter built from
 * the given cards and the remove callback. The adapter inflates the platform single-line text
 * layout for each card and passes the card's token to the callback on a long press.
 */
package com.dranelix.android.base.ui.viewtag.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.wallet.model.WalletItem

/**
 * The saved cards section: one line per card (type, last four digits, expiry); a long press asks
 * to remove the card by its token. The error view on failure.
 */
class AccountCombinedCardsViewHolder(itemView: View, private val removeCardCallback: (String) -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView by bind(R.id.account_combined_section_title)
    private val recyclerView: RecyclerView by bind(R.id.account_combined_section_recycler_view)
    private val errorView: View by bind(R.id.account_combined_section_error_view)

    @Suppress("UNUSED_PARAMETER")
    fun onBind(cards: List<WalletItem>, hasFailed: Boolean, paymentSystem: PaymentSystem) {
        title.setText(R.string.account_combined_cards)
        recyclerView.visibility = if (hasFailed) View.GONE else View.VISIBLE
        errorView.visibility = if (hasFailed) View.VISIBLE else View.GONE
        // A new adapter is built on every bind, even on failure, so the rows follow the latest
        // list passed in; an empty list shows no rows.
        recyclerView.adapter = CardsAdapter(cards, removeCardCallback)
    }

    private class CardsAdapter(private val cards: List<WalletItem>, private val onRemove: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = cards[position]
            (holder.itemView as TextView).text = "${item.card.type} •••• ${item.card.lastFourDigits}  ${item.card.expireMonth}/${item.card.expireYear}"
            // The token, not the row position, names the card to remove, so it still points at the
            // right card if the list changes first. Returning true consumes the long press, so no
            // click follows it.
            holder.itemView.setOnLongClickListener { onRemove(item.cardToken); true }
        }
    }
}
