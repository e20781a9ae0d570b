package com.obrario.wcs.user.model

import java.io.Serializable

/** The customer's segments, by kind. */
data class CustomerSegments(
    val customerSegments: List<CustomerSegment>? = null,
    val customerLevelOfService: List<CustomerSegment>? = null,
    val marketingSegments: List<CustomerSegment>? = null
) : Serializable
