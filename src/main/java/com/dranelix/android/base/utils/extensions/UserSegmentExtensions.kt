package com.dranelix.android.base.utils.extensions

import com.dranelix.persistence.extensions.UserExtensionsKt
import com.dranelix.persistence.extensions.userSegments
import com.obrario.wcs.user.model.User
import com.dranelix.persistence.extensions.isStaff as hasStaffSegment

/** The user's segment flags, read from the segments the user carries (names in any case). */
private fun User.hasSegment(segment: String): Boolean =
    userSegments.any { it.first.equals(segment, ignoreCase = true) }

val User.isEip: Boolean
    get() = hasSegment(UserExtensionsKt.SEGMENT_LOS_EIP)

/** The EIP private sale is for EIP customers. */
val User.isSaleEIP: Boolean
    get() = isEip

val User.isSaleTopSpender: Boolean
    get() = hasSegment("TOP_SPENDER")

val User.isSubscriber: Boolean
    get() = hasSegment("SUBSCRIBER")

val User.isStaff: Boolean
    get() = hasStaffSegment(this)
