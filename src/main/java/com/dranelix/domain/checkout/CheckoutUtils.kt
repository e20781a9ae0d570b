/*
 * Builds the checkout return URL by formatting the callback URL resource with the return-URL
 * scheme string.
 */
package com.dranelix.domain.checkout

import android.content.Context
import com.dranelix.core.R

object CheckoutUtils {
    fun getCheckoutReturnUrl(context: Context): String {
        return String.format(context.getString(R.string.return_callback_url), context.getString(R.string.checkout_return_url_scheme))
    }
}
