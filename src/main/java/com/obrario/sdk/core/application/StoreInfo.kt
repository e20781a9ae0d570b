package com.obrario.sdk.core.application

/**
 * The shop the SDK talks to: the store name, its id on the commerce API and the country the
 * user shops in.
 */
open class StoreInfo(val store: String, val storeId: String, var countryCode: String? = null)
