/*
 * Section event carrying one flag: whether to save the billing agreement.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class OnSaveBillingAgreement(val saveBillingAgreement: Boolean) : SectionEvents
