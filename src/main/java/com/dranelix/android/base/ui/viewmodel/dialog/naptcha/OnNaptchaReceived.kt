/*
 * Event carrying the Captcha that getNaptchaChallenge fetched successfully.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.naptcha

import com.obrario.sdk.captcha.model.Captcha

data class OnNaptchaReceived(
    val captcha: Captcha
) : NaptchaDialogEvents
