/*
 * A checkout row event: whether the agreement is selected, with the agreement, which may be null.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class OnBillingAgreementSelected(val isBillingAgreementSelected: Boolean, val billingAgreement: String?) : SectionEvents
