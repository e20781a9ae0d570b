package com.obrario.configuration.pojo

import java.io.Serializable

/** Where a downtime sends the customer instead: the message and button by language, and the address. */
data class DowntimeRedirect(
    val message: Map<String, String>? = null,
    val button: Map<String, String>? = null,
    val url: String? = null
) : Serializable
