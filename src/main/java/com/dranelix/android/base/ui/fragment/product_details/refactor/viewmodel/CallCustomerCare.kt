/*
 * SectionEvents carrying a phone number, sent by the personal shopper call click.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class CallCustomerCare(val phoneNumber:String):SectionEvents()
