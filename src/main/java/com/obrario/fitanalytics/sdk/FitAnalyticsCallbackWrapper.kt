/*
 * Mirrors the calls of FitAnalytics for callers without coroutines, taking a callback in place of
 * suspending. Each call returns a CancellableRequest for that one request, whose cancel drops the
 * request together with its callback.
 */
package com.obrario.fitanalytics.sdk

import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.ShopInfo
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.UserProfile
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResultCallback

/** [FitAnalytics] for callers without coroutines: each result comes back on the main thread. */
interface FitAnalyticsCallbackWrapper {
    fun cancelAll()

    fun checkProductSupported(
        user: FitAnalyticsUser,
        productId: String,
        shopInfo: ShopInfo,
        callback: FitAnalyticsResultCallback<FitAnalyticsResult<Boolean>>
    ): CancellableRequest

    fun createOrUpdateProfile(
        user: FitAnalyticsUser,
        userProfile: UserProfile,
        callback: FitAnalyticsResultCallback<FitAnalyticsResult<UserProfile>>
    ): CancellableRequest

    fun getPrimaryUserProfile(
        user: FitAnalyticsUser,
        callback: FitAnalyticsResultCallback<FitAnalyticsResult<UserProfile>>
    ): CancellableRequest

    /**
     * Unlike FitAnalytics, productId is not nullable here, while profileId still is.
     */
    fun getSizeRecommendations(
        user: FitAnalyticsUser,
        profileId: String?,
        productId: String,
        shopInfo: ShopInfo,
        callback: FitAnalyticsResultCallback<FitAnalyticsResult<List<SizeRecommendation>>>
    ): CancellableRequest
}
