/*
 * Checkout event carrying a StringResource message rather than plain text.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.dranelix.core.resources.StringResource

data class ShowSnackbar(val message: StringResource) : CheckoutEvents
