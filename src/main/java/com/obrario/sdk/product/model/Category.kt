package com.obrario.sdk.product.model

import java.io.Serializable

/** A category of the catalogue and its sub-categories; [count] is its number of products;
 * [visibility] bounds when it is shown. */
data class Category(
    val categoryId: String = "",
    val identifier: String = "",
    val label: String = "",
    val urlKeyword: String = "",
    val count: Int = 0,
    val attributes: List<Attribute> = emptyList(),
    val children: List<Category> = emptyList(),
    val seo: Seo? = null,
    val saleExclusive: Boolean = false,
    val visibility: Visibility? = null
) : Serializable
