/*
 * SectionEvents carrying a part number and a designer name as two Strings.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class OpenProductDetails(val partNumber:String, val designerName:String): SectionEvents()
