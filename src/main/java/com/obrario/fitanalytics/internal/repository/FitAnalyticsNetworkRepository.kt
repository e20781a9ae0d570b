/*
 * Declares the fit service's remote calls; each takes a ready Authorization header value as its
 * first argument.
 */
package com.obrario.fitanalytics.internal.repository

import com.obrario.fitanalytics.sdk.model.Gender
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.UserProfile

/** The fit service's calls; failures are thrown as NetworkApiRepositoryException. */
interface FitAnalyticsNetworkRepository {
    /**
     * Returns nothing, so the only outcome a caller sees is whether it throws.
     */
    suspend fun checkProductAvailable(authHeader: String, productId: String, shopLanguage: String, shopCountry: String)

    suspend fun createProfile(authHeader: String, userProfile: UserProfile): UserProfile

    /**
     * profileId names the stored profile to overwrite with userProfile.
     */
    suspend fun updateProfile(authHeader: String, profileId: String, userProfile: UserProfile): UserProfile

    suspend fun getUserProfiles(authHeader: String, primary: Boolean, gender: Gender): List<UserProfile>

    /**
     * Only the sizing system may be null; the profile, product, language and country are all
     * required.
     */
    suspend fun getSizeRecommendations(
        authHeader: String,
        profileId: String,
        productId: String,
        shopLanguage: String,
        shopCountry: String,
        shopSizingSystem: String?
    ): List<SizeRecommendation>
}
