/*
 * Event bundling six strings: link, designer name, product name, price, image link and part
 * number.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class ShareProduct(
    val url: String,
    val designerName: String,
    val name: String,
    val price: String,
    val imageUrl: String,
    val partNumber: String
) : SectionEvents()
