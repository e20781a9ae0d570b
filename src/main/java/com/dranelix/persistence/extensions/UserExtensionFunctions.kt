@file:JvmName("UserExtensionFunctions")

package com.dranelix.persistence.extensions

import com.obrario.wcs.user.model.User

/*
 * The extension form of the user helpers of UserExtensionsKt, for Kotlin callers.
 */

val User?.userSegments: List<Pair<String, UserSegment>>
    get() = UserExtensionsKt.getUserSegments(this)

fun User?.isUserAuthenticated(): Boolean = UserExtensionsKt.isUserAuthenticated(this)

fun User?.isUserReturningCustomer(): Boolean = UserExtensionsKt.isUserReturningCustomer(this)

/**
 * Whether the user is one of the shop's staff: a staff segment (staff, ST or level-of-service
 * staff) among the user's segments.
 */
fun isStaff(user: User?): Boolean = user.userSegments.any {
    it.first.equals(UserExtensionsKt.SEGMENT_STAFF, ignoreCase = true) ||
        it.first.equals(UserExtensionsKt.SEGMENT_ST_STAFF, ignoreCase = true) ||
        it.first.equals(UserExtensionsKt.SEGMENT_LOS_STAFF, ignoreCase = true)
}
