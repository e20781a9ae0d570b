/*
 * Builds a one-button alert dialog that explains a shipping restriction and lists the order's
 * items. newInstance stores the items and two flags in the arguments. onCreateDialog reads the
 * hazardous flag to choose the message and reuses RemovedItemsAdapter for the list.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.checkout.RemovedItemsAdapter
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.RemovedItem

/**
 * Tells the customer that items of the order cannot be shipped to the chosen address (all of them
 * when allItemsHazardous) and lists the order's items. isUserAuthenticated tells whether a
 * signed-in customer's checkout is open (false for a guest).
 */
class ShippingRestrictionsFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_shipping_restrictions, null)
        // With the flag absent or false, the general restriction message is shown.
        view.requireViewById<TextView>(R.id.shipping_restrictions_message).setText(
            if (arguments?.getBoolean(ALL_ITEMS_HAZARDOUS) == true) R.string.checkout_shipping_restriction_all_items
            else R.string.checkout_shipping_restriction_error
        )
        // A missing or wrongly typed entry gives an empty list, so the dialog shows only the
        // message.
        @Suppress("UNCHECKED_CAST")
        val items = (arguments?.getSerializable(ORDER_ITEMS) as? ArrayList<OrderItem>).orEmpty()
        view.requireViewById<RecyclerView>(R.id.shipping_restrictions_list).apply {
            layoutManager = LinearLayoutManager(context)
            // Each order item becomes a RemovedItem that carries only its part number and
            // quantity, so the removed-items adapter can show it.
            adapter = RemovedItemsAdapter(items.map { RemovedItem(it.partNumber, it.quantity) })
        }
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.button_ok) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        private const val ORDER_ITEMS = "ORDER_ITEMS"
        private const val ALL_ITEMS_HAZARDOUS = "ALL_ITEMS_HAZARDOUS"
        private const val IS_USER_AUTHENTICATED = "IS_USER_AUTHENTICATED"

        fun newInstance(orderItems: List<OrderItem>, allItemsHazardous: Boolean, isUserAuthenticated: Boolean = false) = ShippingRestrictionsFragment().apply {
            arguments = Bundle().apply {
                // The list is copied into an ArrayList so it can be stored as a Serializable.
                putSerializable(ORDER_ITEMS, ArrayList(orderItems))
                putBoolean(ALL_ITEMS_HAZARDOUS, allItemsHazardous)
                putBoolean(IS_USER_AUTHENTICATED, isUserAuthenticated)
            }
        }
    }
}
