/*
 * Two seconds after an animation finishes, this shows the consents section if it is still hidden.
 * It then fades in the register-and-login button two seconds after that. Both waits run in the
 * fragment's view lifecycle scope, so they end with the view.
 */
package com.dranelix.android.base.ui.fragment.account

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.android.ui.animation.OnAnimationFinished
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ConsentsTransitionListener(private val fragment: RegisterAndLoginFragment) : OnAnimationFinished {

    override fun onAnimationFinished() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            with(fragment.binding) {
                // If the consents are already visible, nothing happens, so the button fade is not
                // started a second time.
                if (registerLoginWrapper.consentsWrapper.visibility != View.VISIBLE) {
                    fragment.setConsentsVisibility(true)
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        delay(2000)
                        NapAnimationUtils.fadeInView(registerLoginWrapper.registerAndLoginButton)
                    }
                }

            }
        }
    }
}
