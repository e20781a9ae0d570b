package com.dranelix.persistence.models

import java.io.Serializable

/**
 * What the app keeps of a wish list to show and select it.
 */
data class WishListSummary(
    val id: Long,
    val name: String,
    val type: WishListType,
    val isPublic: Boolean = false,
    val totalItems: Int = 0,
    val guestAccessKey: String? = null,
    val sharedByUser: Boolean = false,
    val sharedBy: String? = null,
    val shareId: String? = null
) : Serializable
