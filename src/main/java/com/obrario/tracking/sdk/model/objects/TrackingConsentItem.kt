package com.obrario.tracking.sdk.model.objects

import java.io.Serializable

/**
 * One tracking category the user can accept or refuse. Essential categories can't be refused.
 */
data class TrackingConsentItem(
    val id: Int,
    val title: String,
    val description: String,
    val isEssential: Boolean,
    val isAccepted: Boolean
) : Serializable
