package com.obrario.wcs.user.model

import java.io.Serializable

/** Which mailings an address gets: subscription type to subscribed. */
data class UserSubscriptions(val email: String? = null, val subscriptions: Map<String, Boolean> = emptyMap()) : Serializable {
    companion object {
        private const val serialVersionUID = -2519000170385436471L
    }
}
