package com.obrario.gdpr.getuserconsents.error

import com.obrario.gdpr.pojo.Schema
import com.obrario.sdk.core.ApiError

/** The user has not answered the consents of [schema] yet. */
class ConsentNeededError(statusCode: Int, errorMessage: String, val schema: Schema) : ApiError(statusCode, errorMessage)
