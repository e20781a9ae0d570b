/*
 * Checkout event with a wallet card and a nullable CVV Pattern.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.wcs.wallet.model.WalletItem
import java.util.regex.Pattern

data class OpenCvv(val creditCardDetails: WalletItem, val cvvRegex: Pattern?) : CheckoutEvents
