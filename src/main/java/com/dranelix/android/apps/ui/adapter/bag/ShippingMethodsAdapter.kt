/*
 * Shows the shipping options for checkout as an info header at position 0, followed by one row per
 * allowed shipping method. setItems filters the methods by type and stores the chosen method id,
 * then refreshes the list. Binding reads the method for a position through getShippingMethod,
 * which subtracts the header offset, and passes the stored id so each row can show whether it is
 * the chosen one.
 */
package com.dranelix.android.apps.ui.adapter.bag

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.ShippingMethodViewHolder
import com.dranelix.android.apps.utils.RecyclerViewUtil
import com.obrario.sdk.shippingdetails.model.ShippingMethod

class ShippingMethodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Position p above 0 maps to shippingMethods[p - 1].
         */
        private const val ITEMS_OFFSET = 1
        /**
         * Only methods whose type equals one of these five strings are shown.
         */
        private const val STANDARD = "STANDARD"
        private const val EXPRESS = "EXPRESS"
        private const val NEXT_DAY_DELIVERY = "NEXT_DAY_DELIVERY"
        private const val PREMIER_DAYTIME = "PREMIER_DAYTIME"
        private const val PREMIER_EVENING = "PREMIER_EVENING"

        private const val SHIPPING_INFO = 1
        private const val SHIPPING_METHOD = 2
    }

    /**
     * Passed to every method row on bind, and may be null when no method is chosen.
     */
    private var shippingMethodId: String? = null
    private var shippingMethods: List<ShippingMethod> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SHIPPING_INFO -> {
                InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_info_item, parent, false))
            }
            SHIPPING_METHOD -> {
                ShippingMethodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_shipping_method_item, parent, false))
            }
            else -> {
                ShippingMethodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_shipping_method_item, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SHIPPING_INFO -> InfoViewHolder.onBind(holder as InfoViewHolder, R.string.checkout_shipping_methods_info)
            SHIPPING_METHOD -> {
                // getShippingMethod returns null only for position 0, which this branch never
                // receives, but the check keeps a failed lookup from binding.
                val item = getShippingMethod(position)
                if (item != null) {
                    (holder as ShippingMethodViewHolder).bindViewHolder(item, shippingMethodId)
                }
            }
        }
    }

    /**
     * With no methods there are no rows at all, so the header is not shown on its own; with two
     * methods the count is 3.
     */
    override fun getItemCount() = if (shippingMethods.isNotEmpty()) shippingMethods.size + ITEMS_OFFSET else 0

    /**
     * Every position after the header is a method row, since the list holds only ShippingMethod
     * items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            SHIPPING_INFO
        } else {
            SHIPPING_METHOD
        }
    }

    /**
     * Filtering happens before storing, so getItemCount and positions always refer to the filtered
     * list.
     */
    fun setItems(shippingMethods: List<ShippingMethod> = emptyList(), shippingMethodId: String?) {
        this.shippingMethods = filterShippingMethods(shippingMethods)
        this.shippingMethodId = shippingMethodId
        notifyDataSetChanged()
    }

    /**
     * A fresh list of allowed types is built for each item; any other type string is dropped.
     */
    private fun filterShippingMethods(shippingMethods: List<ShippingMethod>) =
            shippingMethods.filter { it.type in listOf(STANDARD, EXPRESS, NEXT_DAY_DELIVERY, PREMIER_DAYTIME, PREMIER_EVENING) }

    /**
     * Returns null for the header position.
     */
    fun getShippingMethod(position: Int) =
            if (position > 0) RecyclerViewUtil.getItem(shippingMethods, position - ITEMS_OFFSET) as ShippingMethod
            else null
}
