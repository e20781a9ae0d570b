package com.obrario.sdk.user.model

/** One session the signed-in user has open: its id, CURRENT (the one asking) or ACTIVE, the client that opened it and when. */
data class UserSession(
    val sessionId: String = "",
    val status: String = "",
    val userAgent: String? = null,
    val createdTime: String? = null,
    val lastAccessTime: String? = null
)
