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
