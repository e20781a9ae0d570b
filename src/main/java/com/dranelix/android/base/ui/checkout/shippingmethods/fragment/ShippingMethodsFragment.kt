/*
 * Shows the bag's shipping methods in a list with a confirm button, or an error view when there
 * are none. The adapter holds the customer's current choices. On confirm, changedChoices compares
 * them with the bag and its order item and posts only the differences under checkout's request
 * key, then pops this screen. The bag always comes from the arguments, so the fragment must be
 * made by newInstance.
 */
package com.dranelix.android.base.ui.checkout.shippingmethods.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.bag.ShippingMethodsAdapter
import com.dranelix.android.base.ui.checkout.landing.fragment.CheckoutFragment
import com.dranelix.android.base.ui.checkout.shippingmethods.model.ShipmentStore
import com.dranelix.android.base.utils.extensions.getOrderItem
import com.dranelix.android.base.utils.extensions.getShippingMethods
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.domain.bag.model.ShipmentType
import com.obrario.sdk.bag.model.Bag

/**
 * Lets the customer pick the bag's shipping method, date, time slot and signature, and hands the
 * changed choices back to checkout as a [ShipmentType] to [ShipmentStore] map (empty when nothing
 * changed).
 */
class ShippingMethodsFragment : Fragment(R.layout.fragment_checkout_shipping_methods) {

    /**
     * Read from the arguments on each access. It is null when the arguments are missing or hold
     * something other than a Bag, and the bag extensions take that null.
     */
    private val bag: Bag?
        get() = arguments?.getSerializable(BAG) as? Bag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.requireViewById<RecyclerView>(R.id.checkout_shipping_methods_recycle_view)
        val confirmationButton = view.requireViewById<View>(R.id.checkout_shipping_methods_button)
        val shippingMethods = bag.getShippingMethods()

        // Returning early leaves no adapter and no confirm listener, so nothing can be posted
        // back.
        if (shippingMethods.isEmpty()) {
            recyclerView.isVisible = false
            confirmationButton.isVisible = false
            view.requireViewById<View>(R.id.checkout_shipping_methods_error_view).isVisible = true
            view.requireViewById<TextView>(R.id.view_error_text_top).setText(R.string.checkout_shipping_methods_error)
            return
        }

        val orderItem = bag.getOrderItem()
        // The callback finds the adapter through the recycler view because the adapter val cannot
        // refer to itself inside its own initializer.
        val adapter = ShippingMethodsAdapter { selectedMethod ->
            (recyclerView.adapter as? ShippingMethodsAdapter)?.updateShippingMethodSelection(selectedMethod)
        }
        // The adapter is seeded with the bag's current choices, so the list opens on them. Each
        // value is null when there is no order item.
        adapter.setItems(shippingMethods, orderItem?.shippingMethodId, orderItem?.requestedShipDate, bag?.deliveryTimeFrame, orderItem?.signatureRequired)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // The result is set before popping, so checkout receives it when it becomes active again.
        confirmationButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                CheckoutFragment.CHECKOUT_SHIPPING_METHOD_REQUEST_KEY,
                bundleOf(CheckoutFragment.SHIPMENT_METHOD_STORES to changedChoices(adapter)),
            )
            parentFragmentManager.popBackStack()
        }
    }

    // As the older shipping methods screen did: only what differs from the bag is sent; the date
    // only for a method with dates or delivery days, the signature only for one offering it.
    private fun changedChoices(adapter: ShippingMethodsAdapter): HashMap<ShipmentType, ShipmentStore> {
        // Example: the order item has method "A" and date d1, and the adapter holds "B" and d1.
        // The map then holds only SHIPPING_METHOD_ID -> "B".
        val orderItem = bag.getOrderItem()
        // This is null when the adapter has no id or the id is not among the bag's methods. In
        // that case neither the date nor the signature is sent.
        val selectedMethod = bag.getShippingMethods().firstOrNull { it.id == adapter.shippingMethodId }
        val stores = HashMap<ShipmentType, ShipmentStore>()
        adapter.shippingMethodId?.takeIf { it != orderItem?.shippingMethodId }?.let {
            stores[ShipmentType.SHIPPING_METHOD_ID] = ShipmentStore(it)
        }
        if (selectedMethod?.availableOptions?.dates.isNotNullOrEmpty() || selectedMethod?.availableOptions?.deliveryDays.isNotNullOrEmpty()) {
            adapter.requestedShipDate?.takeIf { it != orderItem?.requestedShipDate }?.let {
                stores[ShipmentType.REQUESTED_SHIP_DATE] = ShipmentStore(it)
            }
        }
        if (selectedMethod?.signForDeliveryOptions.isNotNullOrEmpty()) {
            adapter.signatureRequired?.takeIf { it != orderItem?.signatureRequired }?.let {
                // The signature is sent as the text "true" or "false".
                stores[ShipmentType.SIGNATURE_REQUIRED] = ShipmentStore(it.toString())
            }
        }
        // The time slot is compared with the bag's deliveryTimeFrame rather than the order item.
        // It is sent for any selected method, as its toString text.
        adapter.requestedTimeSlot?.takeIf { it != bag?.deliveryTimeFrame }?.let {
            stores[ShipmentType.REQUESTED_TIME_SLOT] = ShipmentStore(it.toString())
        }
        return stores
    }

    companion object {
        private const val BAG = "BAG"

        /**
         * The bag is stored as a Serializable, which the bag getter reads back.
         */
        fun newInstance(bag: Bag) = ShippingMethodsFragment().apply {
            arguments = bundleOf(BAG to bag)
        }
    }
}
