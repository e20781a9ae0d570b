package com.obrario.sdk.core.apicalls.factory

/** Query parameters added to every request of a client. */
interface QueryParamsManager {
    fun getQueryParams(): Map<String, String>
}
