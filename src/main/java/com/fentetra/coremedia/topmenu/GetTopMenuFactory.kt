/*
 * Creates top-menu requests for the current store and environment from the injected client and
 * both info sources.
 */
package com.fentetra.coremedia.topmenu

import com.obrario.sdk.core.application.EnvInfo
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.coremedia.topmenu.request.GetTopMenuRequest
import com.obrario.sdk.coremedia.topmenu.request.GetTopMenuRequestFactory
import com.fentetra.coremedia.InternalCoreMediaClient

import javax.inject.Inject

class GetTopMenuFactory @Inject constructor(private val internalCoreMediaClient: InternalCoreMediaClient,
                                            private val storeInfo: StoreInfo,
                                            private val envInfo: EnvInfo) : GetTopMenuRequestFactory {
    /**
     * The filter stays at its null default until set through filter(), and deviceType becomes null
     * when envInfo has none, since its value is read through a safe call.
     */
    override fun createRequest(): GetTopMenuRequest {
        return GetTopMenu(
                internalCoreMediaClient,
                storeInfo.storeId,
                langId = envInfo.langId,
                deviceType = envInfo.deviceType?.value,
                appVersion = envInfo.appVersion
        )
    }
}
