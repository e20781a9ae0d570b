package com.obrario.sdk.wishlist.model

import java.io.Serializable

/** Stock and price alerts on the user's wish-list items: how many there are, seen and unseen, and the alerts. */
data class WishListAlerts(
    val totalCount: Int = 0,
    val seenCount: Int = 0,
    val unseenCount: Int = 0,
    val alerts: List<WishListAlert> = emptyList()
) : Serializable {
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
