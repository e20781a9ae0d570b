package com.obrario.sdk.account.order.model

import java.io.Serializable

/** A reason an item can be returned for: its code and the text shown for it. */
data class ReturnCode(val code: String = "", val description: String = "") : Serializable {
    companion object {
        private const val serialVersionUID = -6062211379510474329L
    }
}
