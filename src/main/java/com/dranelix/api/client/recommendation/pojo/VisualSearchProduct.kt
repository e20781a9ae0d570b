package com.dranelix.api.client.recommendation.pojo

import java.io.Serializable

/** A product found by a picture, as the commerce stack describes it. */
data class VisualSearchProduct(
    val partNumber: String = "",
    val name: String = "",
    val designerName: String = "",
    val badges: List<VisualSearchBadge> = emptyList(),
    val price: VisualSearchProductPrice = VisualSearchProductPrice()
) : Serializable

data class VisualSearchBadge(val key: String = "", val type: String? = null, val label: String = "") : Serializable

/** Amounts in minor units (divide by [divisor]); the rounded ones are 0 when the service sends none. */
data class VisualSearchProductPrice(
    val currency: String = "",
    val divisor: Int = 1,
    val amount: Int = 0,
    val roundedAmount: Int = 0,
    val discountPercent: Int? = null,
    val originalAmount: Int = 0,
    val roundedOriginalAmount: Int = 0,
    val fromPrice: Boolean = false
) : Serializable
