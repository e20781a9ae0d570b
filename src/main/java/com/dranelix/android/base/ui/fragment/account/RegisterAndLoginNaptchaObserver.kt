/*
 * Drives the captcha step of the register/login screen from captcha resource updates. A successful
 * GET shows the captcha panel and hides the form, then hands the new captcha to the captcha view.
 * A successful VERIFY swaps the panels back and passes the token to the fragment. An ERROR
 * restores the form if needed and reports the failure. Each panel swap calls
 * beginSlideInDelayedTransition before changing visibility.
 */
package com.dranelix.android.base.ui.fragment.account

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dranelix.android.base.ui.livedata.NaptchaLiveData
import com.dranelix.android.base.ui.model.Resource
import kotlinx.coroutines.launch

/**
 * Reacts to captcha results by switching between the captcha view and the register/login view.
 */

class RegisterAndLoginNaptchaObserver(val fragment: RegisterAndLoginFragment) :
    (Resource<NaptchaLiveData.CaptchaOperation>?) -> Unit {
    /**
     * A null response or LOADING falls through to the else branch and leaves the views
     * unchanged.
     */
    override fun invoke(response: Resource<NaptchaLiveData.CaptchaOperation>?) {
        when (response?.status) {
            // The non-null assertion holds because a SUCCESS status can only come from a non-null
            // response. A null data or an unmatched type reaches the empty else branch.
            Resource.Status.SUCCESS -> when (response!!.data?.type) {
                NaptchaLiveData.CaptchaOperation.Operation.GET -> {
                    // Repeated GET results while the captcha panel is already visible skip the
                    // transition and panel swap. Only the captcha content is replaced below.
                    if (fragment.binding.naptchaWrapper.root.visibility != View.VISIBLE) {
                        fragment.beginSlideInDelayedTransition()
                        fragment.binding.naptchaWrapper.root.visibility = View.VISIBLE
                        fragment.binding.registerLoginWrapper.root.visibility = View.GONE

                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                        }
                    }
                    // This runs on every GET, whether or not the panel was just revealed.
                    fragment.binding.naptchaWrapper.naptchaView.newCaptchaReceived(response.data!!.captcha)
                }

                NaptchaLiveData.CaptchaOperation.Operation.VERIFY -> {
                    fragment.beginSlideInDelayedTransition()

                    // Hide Naptcha, show register/login
                    fragment.binding.naptchaWrapper.root.visibility = View.GONE
                    fragment.binding.registerLoginWrapper.root.visibility = View.VISIBLE

                    fragment.onChallengeVerified(response.data!!.captcha.token)
                }

                else -> {}
            }

            Resource.Status.ERROR -> {
                // The form is restored only when the captcha panel is showing, but
                // onChallengeFailed below is called on every ERROR.
                if (fragment.binding.naptchaWrapper.root.visibility == View.VISIBLE) {
                    fragment.beginSlideInDelayedTransition()

                    // Hide Naptcha, show register/login
                    fragment.binding.naptchaWrapper.root.visibility = View.GONE
                    fragment.binding.registerLoginWrapper.root.visibility = View.VISIBLE
                }
                fragment.onChallengeFailed()
            }

            else -> {}
        }
    }
}
