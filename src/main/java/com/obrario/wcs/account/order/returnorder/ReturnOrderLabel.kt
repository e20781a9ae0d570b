package com.obrario.wcs.account.order.returnorder

import java.io.Serializable

/** The carrier's label for a return, to print and stick on the parcel. */
data class ReturnOrderLabel(val returnId: String = "", val carrierCode: String = "", val labelUrl: String = "", val trackingNumber: String? = null) :
    Serializable {
    companion object {
        private const val serialVersionUID = 4160871330967518250L
    }
}
