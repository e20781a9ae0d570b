/*
 * Renders the recent orders section of the account screen. onBindRecentOrders sets the title,
 * switches between the order list and the error view on hasFailed, and installs a new
 * OrdersAdapter on each bind. Each row is a platform single-line text view with the order's number
 * and status, and a tap passes the whole Order to onOrderItemClicked.
 */
package com.dranelix.android.base.ui.viewtag.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.obrario.sdk.account.order.model.Order

/** The recent orders section: one line per order (its number and status), a tap opens it; the error view on failure. */
class CombinedAccountRecentOrdersViewHolder(itemView: View, private val onOrderItemClicked: (Order) -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView by bind(R.id.account_combined_section_title)
    private val recyclerView: RecyclerView by bind(R.id.account_combined_section_recycler_view)
    private val errorView: View by bind(R.id.account_combined_section_error_view)

    fun onBindRecentOrders(recentOrders: List<Order>, hasFailed: Boolean) {
        title.setText(R.string.account_combined_recent_orders)
        recyclerView.visibility = if (hasFailed) View.GONE else View.VISIBLE
        errorView.visibility = if (hasFailed) View.VISIBLE else View.GONE
        // Rebuilt on every bind so the rows always follow the latest list passed in.
        recyclerView.adapter = OrdersAdapter(recentOrders, onOrderItemClicked)
    }

    private class OrdersAdapter(private val orders: List<Order>, private val onClick: (Order) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = orders.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The row shows externalOrderID, or orderId when the external one is empty, then two
            // spaces and the status. For example, an empty external id with orderId "123" gives
            // "123" followed by the status.
            val order = orders[position]
            (holder.itemView as TextView).text = "${order.externalOrderID.ifEmpty { order.orderId }}  ${order.orderStatus}"
            holder.itemView.setOnClickListener { onClick(order) }
        }
    }
}
