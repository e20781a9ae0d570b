package com.obrario.sdk.account.order.model

import java.io.Serializable

/** A product of a return request the back end could not return, and why. */
data class FailedPartNumber(val partNumber: String = "", val reason: String? = null) : Serializable
