package com.obrario.wcs.user.model

import java.io.Serializable

/** One segment the shop puts the customer in. */
data class CustomerSegment(val customerSegmentName: String? = null) : Serializable
