package com.obrario.sdk.coremedia.topmenu.request

/**
 * Takes no arguments; any filter is set afterwards on the returned request.
 */
interface GetTopMenuRequestFactory {

    /**
     *
     * Creates a request that retrieves the Top Menu.
     *
     */
    fun createRequest(): GetTopMenuRequest
}
