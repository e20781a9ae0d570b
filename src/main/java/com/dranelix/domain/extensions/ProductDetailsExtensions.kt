@file:JvmName("ProductDetailsNameExtensions")

package com.dranelix.domain.extensions

import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails

/** The designer's name as the product page shows it: its HTML turned to plain text; null without a name. */
fun ProductDetails.getDesignerNameLabel(): String? =
    designerName.takeIf { it.isNotBlank() }?.let { StringUtils.cleanHtml(it, true) }

/** The product's name as plain text, the form analytics report it in. */
fun ProductDetails.getNameForAnalytics(): String = StringUtils.cleanHtml(name, true)

/**
 * The product's short description (its name as plain text). Colours share the product's name, so
 * [colour] (the one shown) does not change it.
 */
@Suppress("UNUSED_PARAMETER")
fun ProductDetails.getShortDescription(colour: Colour? = null): String = StringUtils.cleanHtml(name, true)
