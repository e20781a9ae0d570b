/*
 * Serializable order amount made of a currency, a divisor and an integer amount, each defaulting
 * to empty or zero.
 */
package com.obrario.sdk.account.order.model

import java.io.Serializable

data class Amount(val currency: String = "",
                  val divisor: Int = 0,
                  val amount: Int = 0) : Serializable {
    companion object {
        private const val serialVersionUID = 4217316817402246754L
    }
}
