package com.dranelix.domain.session.extensions

import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.model.UserSummary

/** The extension form of [UserSummaryExtensions.withDetails] for Kotlin callers. */
fun UserSummary?.withDetails(user: User?): User = UserSummaryExtensions.withDetails(this, user)
