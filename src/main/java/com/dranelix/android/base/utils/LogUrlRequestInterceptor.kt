/*
 * Watches outgoing HTTP calls for checkout cart endpoints and reports each matching URL to
 * Riskified's beacon before letting the call continue. The request is never altered or blocked;
 * the beacon log is the only side effect, and the SDK manager decides at call time whether it
 * happens.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.modularisation.externalSdkManager.RiskifiedSdkManager
import com.riskified.android_sdk.RiskifiedBeaconMain
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Passes every request on unchanged; only checkout cart URLs are also logged with Riskified's beacon, and
 * only when Riskified is enabled.
 */
class LogUrlRequestInterceptor (
    riskifiedSdkManager: RiskifiedSdkManager
) : Interceptor {

    companion object {
        private val CHECKOUT_APPLY_PROFILE = """.*/wcs/resources/store/(?:nap|mrp|theoutnet)_[A-Z]{2}/cart/@self/applyCheckoutProfile.*""".toRegex()
        private val CHECKOUT_SHIPPING_INFO = """.*/wcs/resources/store/(?:nap|mrp|theoutnet)_[A-Z]{2}/cart/@self/shipping_info.*""".toRegex()
        private val CHECKOUT_PAYMENT_INSTRUCTION = """.*/wcs/resources/store/(?:nap|mrp|theoutnet)_[A-Z]{2}/cart/@self/payment_instruction.*""".toRegex()
        private val CHECKOUT_MAIN = """.*/wcs/resources/store/(?:nap|mrp|theoutnet)_[A-Z]{2}/cart/@self/checkout.*""".toRegex()
    }

    private val riskifiedSdkManager =  riskifiedSdkManager

    override fun intercept(chain: Interceptor.Chain): Response {
        val regexList = listOf(
            CHECKOUT_APPLY_PROFILE,
            CHECKOUT_SHIPPING_INFO,
            CHECKOUT_PAYMENT_INSTRUCTION,
            CHECKOUT_MAIN
        )

        val request = chain.request()
        // Only whether some pattern matched is used, so the order of the list has no effect on the
        // result.
        val match = regexList.firstOrNull { it.matches(request.url.toString()) }
        if (match != null) {
            if (riskifiedSdkManager.isRiskifiedEnabled()) {
                RiskifiedBeaconMain()
                    .logRequest(request.url.toString())
            }
        }
        return chain.proceed(request)
    }
}
