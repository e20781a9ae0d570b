package com.obrario.wcs.main.error

/** One error entry of a commerce API error body. */
data class InternalApiError(val errorKey: String?, val errorMessage: String?, val errorCode: String?)

/** A commerce API error body: `{"errors": [ ... ]}`. */
internal data class InternalApiErrors(val errors: List<InternalApiError>?)
