/*
 * SectionEvents with email, name and flag; the shopper holder always passes true.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class EmailCustomerCare(val email:String, val name:String, val isUnbuyable: Boolean): SectionEvents()
