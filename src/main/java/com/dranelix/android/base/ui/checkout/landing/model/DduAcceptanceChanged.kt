/*
 * A checkout row event carrying whether the duties consents are accepted.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class DduAcceptanceChanged(val hasUserAcceptedConsents: Boolean) : SectionEvents
