package com.dranelix.porterdigital

import java.io.Serializable

/** A product of an editorial section: its id, and the names and price filled in from the catalogue. */
class Summary(val pid: Int, var designerName: String, var productName: String, var price: String) : Serializable
