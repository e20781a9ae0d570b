/*
 * A Sku is hazmat if any attribute is; a null Sku or null attributes give false.
 */
package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.product.model.Sku

val Sku?.isHazmat: Boolean
    get() = this?.attributes?.any { it.isHazmat() }.orFalse()
