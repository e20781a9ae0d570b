package com.dranelix.porterdigital

import java.io.Serializable

/**
 * A product of an editorial section: its id, and the names, price, description and pictures filled
 * in from the catalogue.
 */
class Summary(
    val pid: Int,
    var designerName: String,
    var productName: String,
    var price: String,
    var partNumber: String = pid.toString(),
    var shortDescription: String = "",
    var imageTemplate: String? = null,
    var imageViews: List<String> = emptyList()
) : Serializable
