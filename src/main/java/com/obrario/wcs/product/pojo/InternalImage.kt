package com.obrario.wcs.product.pojo

/** A product picture view as the commerce API sends it. */
data class InternalImage(val url: String = "", val view: String = "", val size: InternalImageSize = InternalImageSize())

data class InternalImageSize(val width: Int = 0, val height: Int = 0)
