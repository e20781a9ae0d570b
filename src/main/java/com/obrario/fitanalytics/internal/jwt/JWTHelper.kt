package com.obrario.fitanalytics.internal.jwt

/** Signs the tokens the fit service accepts. */
internal interface JWTHelper {
    fun createGuestToken(sessionId: String): String

    fun createMigrationToken(sessionId: String, hashedEmail: String): String

    fun createUserToken(hashedEmail: String): String
}
