/*
 * Wraps one top-menu fetch as an immutable request object: build asks the client for the raw menu
 * of a store, converts the body through InternalTopMenuMapping and wraps failures in
 * GenericApiErrorEmitter. Changing the filter or copying produces a new instance with the same
 * arguments rather than changing this one.
 */
package com.fentetra.coremedia.topmenu

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.coremedia.topmenu.model.TopMenu
import com.obrario.sdk.coremedia.topmenu.request.GetTopMenuRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.fentetra.coremedia.InternalCoreMediaClient

class GetTopMenu(
        private val client: InternalCoreMediaClient,
        private val store: String,
        private val filter: String? = null,
        private val langId: String? = null,
        private val deviceType: String? = null,
        private val appVersion: String? = null
) : AbstractApiCall<TopMenu, GenericErrorEmitter>(), GetTopMenuRequest {

    /**
     * Arguments reach the client in its own order (store, langId, platform, deviceType,
     * appVersion, filter), not in the constructor's order, so reordering either side needs care.
     */
    override fun build(): ApiCall<TopMenu, GenericErrorEmitter> =
            client
                    .getTopMenu(store, langId, platform, deviceType, appVersion, filter)
                    .mapBody(InternalTopMenuMapping::topMenuFunction)
                    .mapError(::GenericApiErrorEmitter)

    override fun copy(): ApiCall<TopMenu, GenericErrorEmitter> =
            GetTopMenu(client, store, filter, langId, deviceType, appVersion)

    override fun filter(filter: String): GetTopMenuRequest =
            GetTopMenu(client, store, filter, langId, deviceType, appVersion)

    companion object {
        const val platform = "2"
    }

}
