/*
 * Implements the suspending fit-service API by handing each call to a use case taken from the
 * component factory. Each method asks the factory for its use case on every call and returns that
 * use case's result unchanged. The only state kept is the configuration, whose gender picks which
 * primary profile is loaded.
 */
package com.obrario.fitanalytics.internal

import com.obrario.fitanalytics.internal.factory.ComponentFactory
import com.obrario.fitanalytics.sdk.FitAnalytics
import com.obrario.fitanalytics.sdk.config.FitAnalyticsSdkConfig
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.ShopInfo
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.UserProfile
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult

internal class FitAnalyticsImpl(
    override val configuration: FitAnalyticsSdkConfig,
    private val componentFactory: ComponentFactory
) : FitAnalytics {

    /**
     * The shop's language and country are taken out of shopInfo here, and the Boolean result comes
     * straight from the product-check use case.
     */
    override suspend fun checkProductSupported(user: FitAnalyticsUser, productId: String, shopInfo: ShopInfo): FitAnalyticsResult<Boolean> =
        componentFactory.createLoadProductUseCase().execute(user, productId, shopInfo.shopLanguage, shopInfo.shopCountry)

    override suspend fun createOrUpdateProfile(user: FitAnalyticsUser, userProfile: UserProfile): FitAnalyticsResult<UserProfile> =
        componentFactory.createCreateOrUpdateProfileUseCase().execute(user, userProfile)

    /** The primary profile of the gender the app is set up for. */
    override suspend fun getPrimaryUserProfile(user: FitAnalyticsUser): FitAnalyticsResult<UserProfile> =
        componentFactory.createGetUserProfileUseCase().execute(user, configuration.gender)

    /**
     * Null profile or product ids pass through unchanged; the use case answers them with
     * UserProfileNotFound and GenericErrorResult before any network call.
     */
    override suspend fun getSizeRecommendations(
        user: FitAnalyticsUser,
        profileId: String?,
        productId: String?,
        shopInfo: ShopInfo
    ): FitAnalyticsResult<List<SizeRecommendation>> =
        componentFactory.createGetSizeRecommendationUseCase().execute(user, profileId, productId, shopInfo)
}
