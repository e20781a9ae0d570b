/*
 * Fills the combined-addresses section of the account screen. onBind sets the section title and
 * puts a fresh address adapter on the nested list. It then shows either the offline error panel or
 * the address list. The holder keeps no state between binds, so each call rebuilds what the row
 * shows and returns itemView.
 */
package com.dranelix.android.base.ui.viewtag.account

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.account.AddressBookAdapter
import com.dranelix.android.base.ui.view.extensions.bind
import com.obrario.sdk.account.address.model.Address

class CombinedAddressesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView by bind(R.id.account_combined_section_title)
    private val recyclerView: RecyclerView by bind(R.id.account_combined_section_recycler_view)
    private val errorView: View by bind(R.id.account_combined_section_error_view)
    private val errorTopView: TextView by bind(R.id.view_error_text_top)

    /**
     * Runs inside itemView.apply, so context is the row's context. A new adapter replaces whatever
     * adapter the list had on every bind.
     */
    fun onBind(addresses: List<Address>, isOffline: Boolean): View = itemView.apply {
        recyclerView.adapter = AddressBookAdapter({ _: String, _: Int -> }, true)
        title.text = context.getString(R.string.account_combined_address)

        if (isOffline) {
            recyclerView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            errorTopView.text = context.getString(R.string.orders_offline_recent)
        } else {
            recyclerView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            // With no addresses, eight empty placeholder entries are shown
            (recyclerView.adapter as AddressBookAdapter).updateItems(
                    if (addresses.isEmpty()) {
                        List<Address>(8) { Address() }.toList()
                    } else {
                        addresses.toList()
                    }
            )
        }
    }
}
