/*
 * Reacts to the user's answer to a renewed consent request. Agreement logs in with autoLogin set.
 * Refusal shows a consents-required error on the main button.
 */
package com.dranelix.android.base.ui.fragment.account

import androidx.lifecycle.lifecycleScope
import com.dranelix.android.base.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun RegisterAndLoginFragment.handleReConsent(consent: Boolean) {
    if (consent) {
        // First argument keeps its default value
        login(autoLogin = consent)
    } else {
        binding.registerLoginWrapper.registerAndLoginButton.showError(R.string.login_consents_required)
        // Puts the button's action back after two seconds, unless the view lifecycle ends first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            showAction(binding.registerLoginWrapper.registerAndLoginButton)
        }
    }
}
