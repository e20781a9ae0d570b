package com.obrario.sdk.core

/** A commerce API error as the suspend clients return it. */
data class WcsError(val statusCode: Int, val errorKey: String, val errorMessage: String)
