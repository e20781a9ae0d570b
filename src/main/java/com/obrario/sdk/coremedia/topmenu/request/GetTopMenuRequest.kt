package com.obrario.sdk.coremedia.topmenu.request

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.coremedia.topmenu.model.TopMenu

/**
 * Failures come through GenericErrorEmitter only, with no request-specific error cases.
 */
interface GetTopMenuRequest : ApiCall<TopMenu, GenericErrorEmitter> {

    /**
     *
     * Sets a filter that will be applied to retrieve the Top Menu.
     *
     * @param filter The filter to apply.
     */
    fun filter(filter: String): GetTopMenuRequest
}
