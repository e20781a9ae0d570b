package com.obrario.sdk.wishlist.model

import java.io.Serializable

/** Stock and price alerts on the user's wish-list items, and how many are unread. */
data class WishListAlerts(val alerts: List<WishListAlert> = emptyList(), val unseenCount: Int = 0) : Serializable {
    companion object {
        private const val serialVersionUID = 7409921370532318441L
    }
}

data class WishListAlert(
    val alertId: String = "",
    val type: String = "",
    val partNumber: String = "",
    val wishListId: String = "",
    val status: WishListAlertStatus? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -6358391021702237745L
    }
}

enum class WishListAlertStatus {
    UNREAD,
    READ
}
