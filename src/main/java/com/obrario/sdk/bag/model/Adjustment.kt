package com.obrario.sdk.bag.model

import com.obrario.sdk.account.order.model.Amount
import java.io.Serializable

/** One adjustment (promotion, surcharge, shipping adjustment) applied to the bag, as the commerce API lists it. */
data class Adjustment(val type: String = "",
                      val amount: Amount? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
