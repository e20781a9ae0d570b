package com.dranelix.persistence.models

import java.io.Serializable
import java.util.Date

/**
 * What the user has seen of the message centre: whether campaigns are waiting unseen, and when the
 * user last opened it (null before the first time).
 */
data class MessageCentre(
    val hasUnseenCampaigns: Boolean = false,
    val lastSeenDate: Date? = null
) : Serializable
