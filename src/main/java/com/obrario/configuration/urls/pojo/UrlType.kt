package com.obrario.configuration.urls.pojo

/** A shop URL pattern: the page it opens, its regex and what the regex groups capture. */
data class UrlType(
    val page: String,
    val type: String,
    val regex: String,
    val groups: List<CaptureGroup>,
    val construct: String
)
