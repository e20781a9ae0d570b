package com.obrario.sdk.coremedia.model

import java.io.Serializable
import java.util.Date

/** The period a CMS item may be shown in. */
data class Visibility(
    val startDate: Date? = null,
    val endDate: Date? = null
) : Serializable
