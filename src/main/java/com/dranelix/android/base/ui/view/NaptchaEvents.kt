package com.dranelix.android.base.ui.view

/**
 * Told by the captcha dialog how its challenge ended.
 */
interface NaptchaEvents {
    fun onChallengeVerified(token: String)
    fun onChallengeFailed()
}
