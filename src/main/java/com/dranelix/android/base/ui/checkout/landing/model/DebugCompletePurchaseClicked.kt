/*
 * A checkout row event, carrying no data, for a debug purchase action.
 */
package com.dranelix.android.base.ui.checkout.landing.model

object DebugCompletePurchaseClicked : SectionEvents
