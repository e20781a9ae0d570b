package com.dranelix.android.base.ui.checkout.landing.model

/** What a row of the checkout list reports back to the screen. */
sealed interface SectionEvents
