package com.dranelix.android.base.ui.view

import com.obrario.sdk.captcha.model.Captcha

/**
 * Told by the captcha presenter when a challenge arrives, as well as how it ended.
 */
interface NaptchaStateEvents : NaptchaEvents {
    fun onNaptchaReceived(captcha: Captcha)
}
