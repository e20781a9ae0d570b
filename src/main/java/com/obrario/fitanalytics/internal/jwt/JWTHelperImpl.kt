/*
 * Builds signed JWTs for the API from the configured key id, audience, issuer and shared secret.
 * Every token starts from one base builder with the same header and issue/expiry times, then adds
 * a session claim, a subject (the hashed email), or both.
 */
package com.obrario.fitanalytics.internal.jwt

import com.obrario.fitanalytics.sdk.config.FitAnalyticsApiConfig

import io.jsonwebtoken.JwtBuilder
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys

import java.security.Key

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.Instant

internal class JWTHelperImpl(
    private val fitAnalyticsConfig: FitAnalyticsApiConfig,
) : JWTHelper {

    private companion object {
        private const val KEY_KID = "kid"
        private const val KEY_TYP = "typ"
        private const val VALUE_TYP = "JWT"
        private const val KEY_ALG = "alg"
        private const val VALUE_ALG = "HS256"
        /**
         * Token lifetime in hours, added to the issue time in createBaseJWT.
         */
        private const  val VALIDITY_HOURS= 4L
    }

    val secretKey: Key by lazy {
        // The secret's bytes become an HMAC-SHA key; jjwt rejects keys shorter than 256 bits, so
        // the secret needs at least 32 bytes.
        Keys.hmacShaKeyFor(fitAnalyticsConfig.secret.toByteArray())
    }

    private fun createBaseJWT(): JwtBuilder {
        // One instant feeds both iat and exp, so they are exactly VALIDITY_HOURS apart: issued at
        // 10:00 gives an expiry of 14:00.
        val now = Instant.now()
        val headerClaims = mapOf(
            KEY_KID to fitAnalyticsConfig.keyId,
            KEY_TYP to VALUE_TYP,
            KEY_ALG to VALUE_ALG
        )
        return Jwts.builder()
            .setHeaderParams(headerClaims)
            .setAudience(fitAnalyticsConfig.audience)
            .setIssuer(fitAnalyticsConfig.issuer)
            .setExpiration(DateTimeUtils.toDate(now.plus(Duration.ofHours(VALIDITY_HOURS))))
            .setIssuedAt(DateTimeUtils.toDate(now))
    }

    /**
     * Guest token: carries the session id in "sess" and has no subject.
     */
    override fun createGuestToken(sessionId: String): String {
        return createBaseJWT()
            .addClaims(mapOf("sess" to sessionId))
            .signWith(secretKey)
            .compact()
    }

    /**
     * Carries both the hashed email as subject and the session id.
     */
    override fun createMigrationToken(sessionId: String, hashedEmail: String): String {
        return createBaseJWT()
            .setSubject(hashedEmail)
            .addClaims(mapOf("sess" to sessionId))
            .signWith(secretKey)
            .compact()
    }

    /**
     * User token: subject only, no session claim.
     */
    override fun createUserToken(hashedEmail: String): String {
        return createBaseJWT()
            .setSubject(hashedEmail)
            .signWith(secretKey)
            .compact()
    }
}
