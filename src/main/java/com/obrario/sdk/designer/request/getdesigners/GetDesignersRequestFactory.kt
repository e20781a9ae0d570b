/*
 * Makes a GetDesignersRequest; the factory takes no arguments to pass on.
 */
package com.obrario.sdk.designer.request.getdesigners

interface GetDesignersRequestFactory {
    fun createRequest(): GetDesignersRequest
}
