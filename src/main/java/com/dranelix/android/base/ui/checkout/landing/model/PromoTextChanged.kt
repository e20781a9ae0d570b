/*
 * Section event carrying the changed text, which can be null.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class PromoTextChanged(val text: String?) : SectionEvents
