/*
 * Exposes the suspend FitAnalytics calls as callback methods for callers that don't use
 * coroutines. The class is its own CoroutineScope. Each method launches a child of one shared
 * SupervisorJob on the given dispatcher and waits for the FitAnalytics result. It then switches to
 * Dispatchers.Main to hand that result to the callback, and returns the job wrapped as a
 * CancellableRequest. cancelAll ends every running request at once through that shared job.
 */
package com.obrario.fitanalytics.internal

import com.obrario.fitanalytics.sdk.CancellableRequest
import com.obrario.fitanalytics.sdk.FitAnalytics
import com.obrario.fitanalytics.sdk.FitAnalyticsCallbackWrapper
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.ShopInfo
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.UserProfile
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResultCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class FitAnalyticsCallbackWrapperImpl(
    private val fitAnalytics: FitAnalytics,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FitAnalyticsCallbackWrapper, CoroutineScope {
    /**
     * A SupervisorJob lets one request fail without cancelling its sibling requests or the scope
     * itself.
     */
    private val parentJob = SupervisorJob()

    /**
     * This is built on each access, but always from the same parentJob, so every launch below
     * becomes its child.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + parentJob

    override fun cancelAll() {
        // Once cancelled, the job stays cancelled, so requests launched after this call start out
        // cancelled and their callbacks never run.
        parentJob.cancel()
    }

    override fun checkProductSupported(
        user: FitAnalyticsUser,
        productId: String,
        shopInfo: ShopInfo,
        callback: FitAnalyticsResultCallback<FitAnalyticsResult<Boolean>>
    ): CancellableRequest {
        val requestJob = launch {
            val result = fitAnalytics.checkProductSupported(user, productId, shopInfo)
            // Results reach the callback on the main thread; if the request is cancelled before
            // this switch, withContext throws and the callback is skipped.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
        // Hands the caller this request's own job, a child of parentJob, rather than the shared
        // parent.
        return CoroutineCancellableRequest(requestJob)
    }

    override fun createOrUpdateProfile(
        user: FitAnalyticsUser,
        userProfile: UserProfile,
        callback: FitAnalyticsResultCallback<FitAnalyticsResult<UserProfile>>
    ): CancellableRequest {
        val requestJob = launch {
            val result = fitAnalytics.createOrUpdateProfile(user, userProfile)
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
        return CoroutineCancellableRequest(requestJob)
    }

    override fun getPrimaryUserProfile(
        user: FitAnalyticsUser,
        callback: FitAnalyticsResultCallback<FitAnalyticsResult<UserProfile>>
    ): CancellableRequest {
        val requestJob = launch {
            val result = fitAnalytics.getPrimaryUserProfile(user)
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
        return CoroutineCancellableRequest(requestJob)
    }

    override fun getSizeRecommendations(
        user: FitAnalyticsUser,
        profileId: String?,
        productId: String,
        shopInfo: ShopInfo,
        callback: FitAnalyticsResultCallback<FitAnalyticsResult<List<SizeRecommendation>>>
    ): CancellableRequest {
        val requestJob = launch {
            // profileId may be null and is passed through unchanged.
            val result = fitAnalytics.getSizeRecommendations(user, profileId, productId, shopInfo)
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
        return CoroutineCancellableRequest(requestJob)
    }

}
