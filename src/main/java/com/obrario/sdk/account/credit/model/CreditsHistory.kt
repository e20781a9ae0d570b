package com.obrario.sdk.account.credit.model

import com.obrario.sdk.account.order.model.Amount
import java.io.Serializable

/** The store-credit movements of the signed-in user and what is left. */
data class CreditsHistory(val credits: List<Credit> = emptyList(), val balance: Amount? = null) : Serializable {
    /** The store credit as one entry carrying the balance; null when the server sent no balance. */
    val credit: Credit? get() = balance?.let { Credit(amount = it) }

    companion object {
        private const val serialVersionUID = 2581136207398814570L
    }
}
