package com.obrario.fitanalytics.internal.repository

import com.obrario.fitanalytics.internal.jwt.JWTHelper
import com.obrario.fitanalytics.internal.jwt.JWTHelperImpl
import com.obrario.fitanalytics.internal.sharedprefs.DiskStore
import com.obrario.fitanalytics.sdk.config.FitAnalyticsSdkConfig
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

/**
 * A guest is known by a session id kept on the device; a signed-in user by the SHA-256 of the
 * e-mail address. While a guest session id is still kept, a signed-in user's token also carries
 * it, so that the service moves the guest's profile to the user.
 */
internal class AuthHeaderProviderImpl(
    private val jwtHelper: JWTHelper,
    private val diskStore: DiskStore
) : AuthHeaderProvider {

    constructor(config: FitAnalyticsSdkConfig, diskStore: DiskStore) : this(JWTHelperImpl(config.apiConfig), diskStore)

    override fun getAuthorisationHeader(user: FitAnalyticsUser): String {
        val token = when (user) {
            is FitAnalyticsUser.Guest -> jwtHelper.createGuestToken(guestSessionId())
            is FitAnalyticsUser.LoggedIn -> {
                val hashedEmail = hash(user.email)
                val guestId = diskStore.guestUserId
                if (guestId != null) jwtHelper.createMigrationToken(guestId, hashedEmail)
                else jwtHelper.createUserToken(hashedEmail)
            }
        }
        return "$BEARER$token"
    }

    private fun guestSessionId(): String =
        diskStore.guestUserId ?: UUID.randomUUID().toString().also { diskStore.guestUserId = it }

    private fun hash(email: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(email.trim().lowercase(Locale.ROOT).toByteArray())
            .joinToString("") { "%02x".format(it) }

    private companion object {
        const val BEARER = "Bearer "
    }
}
