/*
 * A failed checkout status; its kind and message are both optional.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.dranelix.core.resources.StringResource

data class Failed(
    val type: CheckoutErrorType? = null,
    val message: StringResource? = null
) : CheckoutStatus()
