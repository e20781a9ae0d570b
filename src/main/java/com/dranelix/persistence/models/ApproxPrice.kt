package com.dranelix.persistence.models

import com.dranelix.api.client.country.pojo.ExchangeCurrency
import java.io.Serializable

/**
 * Whether prices are also shown approximately in another currency, and in which; chosen by the
 * user, or set when the user was redirected from their own country's shop.
 */
data class ApproxPrice(val type: Type, val exchangeCurrency: ExchangeCurrency) : Serializable {

    enum class Type {
        SYSTEM_DEFAULT,
        OFF,
        USER_SELECTED,
        REDIRECT;

        /** Approximate prices show unless they are off or left at the default (none). */
        fun shouldDisplayApproxPrice(): Boolean = this != SYSTEM_DEFAULT && this != OFF
    }
}
