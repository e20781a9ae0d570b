/*
 * A one-off checkout screen event carrying a token and an action.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class CreateChallenge(val threeDsToken: String, val action: String) : CheckoutEvents
