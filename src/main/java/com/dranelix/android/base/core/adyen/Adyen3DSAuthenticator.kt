package com.dranelix.android.base.core.adyen

import androidx.fragment.app.Fragment
import com.adyen.threeds2.customization.UiCustomization
import javax.inject.Inject

/**
 * Runs the 3-D Secure 2 steps of a card payment for [fragment]: the device fingerprint and the
 * challenge, each answering through its callback with a [ThreeDSResult]. The 3-D Secure 2 SDK is
 * not part of this build (no registry serves it), so no step can be carried out here: each one
 * answers [ThreeDSResult.Error] and the payment is not authenticated.
 */
class Adyen3DSAuthenticator(private val fragment: Fragment? = null,
                            private val uiCustomization: UiCustomization? = null) {

    @Inject constructor(fragment: Fragment) : this(fragment, null)

    /** Prepares the authenticator before the first step; without the SDK there is nothing to set up. */
    fun init() = Unit

    /** Takes the device fingerprint asked for by [token]; [action] names the payment step. */
    fun fingerprint(token: String, action: String? = null, callback: (ThreeDSResult) -> Unit) {
        callback(ThreeDSResult.Error(unavailable("fingerprint")))
    }

    /** Shows the issuer's challenge asked for by [token]; [action] names the payment step. */
    fun challenge(token: String, action: String? = null, callback: (ThreeDSResult) -> Unit) {
        callback(ThreeDSResult.Error(unavailable("challenge")))
    }

    private fun unavailable(step: String) = "3-D Secure 2 $step is not available in this build"
}
