package com.dranelix.android.base.ui.adapter.bag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.InfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.ShippingMethodViewHolder
import com.obrario.sdk.shippingdetails.model.ShippingMethod

/**
 * Row 0 is the info row; the rest are the supported shipping methods, shifted by one. Holds the
 * choices made on the list (method, delivery date, time slot) for the screen to send back; the
 * signature choice is kept as given.
 */
class ShippingMethodsAdapter(
    private val onShippingMethodClick: (ShippingMethod) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEMS_OFFSET = 1
        private val SUPPORTED_TYPES = listOf("STANDARD", "EXPRESS", "NEXT_DAY_DELIVERY", "PREMIER_DAYTIME", "PREMIER_EVENING")

        private const val SHIPPING_INFO = 1
        private const val SHIPPING_METHOD = 2
    }

    var shippingMethodId: String? = null
        private set
    var requestedShipDate: String? = null
        private set
    var requestedTimeSlot: Int? = null
        private set
    var signatureRequired: Boolean? = null
        private set

    private var shippingMethods: List<ShippingMethod> = emptyList()

    fun setItems(
        shippingMethods: List<ShippingMethod>,
        shippingMethodId: String?,
        shipDate: String?,
        timeSlot: Int?,
        signatureRequired: Boolean?
    ) {
        this.shippingMethods = shippingMethods.filter { it.type in SUPPORTED_TYPES }
        this.shippingMethodId = shippingMethodId
        this.requestedShipDate = shipDate
        this.requestedTimeSlot = timeSlot
        this.signatureRequired = signatureRequired
        notifyDataSetChanged()
    }

    /** Selects the method; the date and time slot stay as picked (the screen sends them only where they apply). */
    fun updateShippingMethodSelection(shippingMethod: ShippingMethod) {
        shippingMethodId = shippingMethod.id
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SHIPPING_INFO) {
            InfoViewHolder(inflater.inflate(R.layout.viewtag_info_item, parent, false))
        } else {
            ShippingMethodViewHolder(
                inflater.inflate(R.layout.viewtag_shipping_method_item, parent, false),
                onShippingMethodClick,
                { requestedShipDate = it },
                { requestedTimeSlot = it }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InfoViewHolder -> InfoViewHolder.onBind(holder, R.string.checkout_shipping_methods_info)
            is ShippingMethodViewHolder -> holder.bindViewHolder(
                shippingMethods[position - ITEMS_OFFSET], shippingMethodId, requestedShipDate, requestedTimeSlot
            )
        }
    }

    /** With no supported method the list shows nothing, not even the info row. */
    override fun getItemCount() = if (shippingMethods.isNotEmpty()) shippingMethods.size + ITEMS_OFFSET else 0

    override fun getItemViewType(position: Int) = if (position == 0) SHIPPING_INFO else SHIPPING_METHOD
}
