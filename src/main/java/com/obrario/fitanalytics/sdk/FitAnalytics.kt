/*
 * The suspending API the app calls; each method reports its outcome as a FitAnalyticsResult.
 */
package com.obrario.fitanalytics.sdk

import com.obrario.fitanalytics.sdk.config.FitAnalyticsSdkConfig
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.ShopInfo
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.UserProfile
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult

/** The fit service: profiles and size recommendations. */
interface FitAnalytics {
    /**
     * The configuration the SDK was set up with; its gender picks the primary profile.
     */
    val configuration: FitAnalyticsSdkConfig

    suspend fun checkProductSupported(user: FitAnalyticsUser, productId: String, shopInfo: ShopInfo): FitAnalyticsResult<Boolean>

    suspend fun createOrUpdateProfile(user: FitAnalyticsUser, userProfile: UserProfile): FitAnalyticsResult<UserProfile>

    suspend fun getPrimaryUserProfile(user: FitAnalyticsUser): FitAnalyticsResult<UserProfile>

    /**
     * Both ids are nullable: a null profile id gives UserProfileNotFound and a null product id
     * gives a generic error.
     */
    suspend fun getSizeRecommendations(
        user: FitAnalyticsUser,
        profileId: String?,
        productId: String?,
        shopInfo: ShopInfo
    ): FitAnalyticsResult<List<SizeRecommendation>>
}
