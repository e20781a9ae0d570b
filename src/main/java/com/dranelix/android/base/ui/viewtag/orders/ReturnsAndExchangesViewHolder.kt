/*
 * One row type serves both the returns and the exchanges of an order, and the two public binds
 * differ only in their title and callback. Each bind builds a new horizontal list and adapter of
 * order numbers. Taps are wired through a child attach listener: each tag view gets a click
 * listener when it is attached and loses it when it is detached. A tap looks up the tag's adapter
 * position in the same number list the adapter was built from.
 */
package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.orders.ReturnsAndExchangesAdapter
import com.obrario.sdk.account.order.model.Returns

/**
 * The row listing an order's returns or its exchanges as tags of order numbers; a tapped tag opens
 * that return (onReturnClick) or exchange (onExchangeClick).
 */
class ReturnsAndExchangesViewHolder(itemView: View,
                                    private val onReturnClick: (String) -> Unit,
                                    private val onExchangeClick: (String) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById<TextView>(R.id.returns_and_exchanges_title)!!
    private val listView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.returns_and_exchanges_list)!!

    fun onBindReturns(returns: List<Returns>?) = bind(R.string.order_details_returns, returns, onReturnClick)

    fun onBindExchanges(exchanges: List<Returns>?) = bind(R.string.order_details_exchanges, exchanges, onExchangeClick)

    private fun bind(titleRes: Int, entries: List<Returns>?, onClick: (String) -> Unit) {
        titleTextView.setText(titleRes)
        // A return or exchange is known by the order it created, else by its own id.
        val orderNumbers = entries.orEmpty().map { it.returnOrderNumber ?: it.returnId }
        // This yields one tag per entry, in the same order as the entries, and a null list gives
        // an empty row.
        listView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        listView.adapter = ReturnsAndExchangesAdapter(orderNumbers)
        // The list is cleared first because the holder is bound again when recycled. Without this,
        // listeners from earlier binds would stay attached and send taps to old number lists and
        // callbacks.
        listView.clearOnChildAttachStateChangeListeners()
        listView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val position = listView.getChildAdapterPosition(view)
                    // NO_POSITION is skipped, which is what a view no longer bound to an adapter
                    // item reports.
                    if (position != RecyclerView.NO_POSITION) onClick(orderNumbers[position])
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
    }
}
