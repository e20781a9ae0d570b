/*
 * Creates GetContentByPage requests that already carry the store id from StoreInfo and the
 * language, device type and app version from EnvInfo. The other optional filters stay unset for
 * the caller to add through the returned request.
 */
package com.fentetra.coremedia.contentbypage

import com.obrario.sdk.core.application.EnvInfo
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.coremedia.contentbypage.request.GetContentByPageRequest
import com.obrario.sdk.coremedia.contentbypage.request.GetContentByPageRequestFactory
import com.fentetra.coremedia.InternalCoreMediaClient
import javax.inject.Inject

class GetContentByPageFactory @Inject internal constructor(
        private val client: InternalCoreMediaClient,
        private val storeInfo: StoreInfo,
        private val envInfo: EnvInfo
) : GetContentByPageRequestFactory {
    /**
     * deviceType?.value keeps a missing device type as null instead of throwing.
     */
    override fun createRequest(key: String): GetContentByPageRequest = GetContentByPage(client, storeInfo.storeId,
            key, langId = envInfo.langId, deviceType = envInfo.deviceType?.value,
            appVersion = envInfo.appVersion)
}
