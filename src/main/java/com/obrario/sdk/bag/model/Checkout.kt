package com.obrario.sdk.bag.model

import java.io.Serializable

/** The outcome of placing the order: its id, or where to send the shopper to finish paying. */
data class Checkout(val code: String? = null, val orderId: String = "", val redirectUrl: String? = null, val bag: Bag? = null,
                    val redirectParameters: List<RedirectParameter> = emptyList(),
                    val payEaseBankRedirectUrls: List<PayEaseBankRedirectUrl>? = null,
                    val redirectType: RedirectType? = null, val token: String? = null,
                    val action: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -1933208411409657762L
    }
}
