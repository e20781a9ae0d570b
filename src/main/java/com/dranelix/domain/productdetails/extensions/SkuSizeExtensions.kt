@file:JvmName("SkuSizeExtensions")

package com.dranelix.domain.productdetails.extensions

import com.obrario.sdk.product.model.Sku

/** The size as the shop shows it in the user's country ("IT 40"); null when the sku has none. */
fun Sku.getLocalSize(): String? = displaySize.takeIf { it.isNotBlank() }

/** The size under the shop's own label, the same in every country; null when the sku has none. */
fun Sku.getInternationalSize(): String? = size.labelSize.takeIf { it.isNotBlank() }
