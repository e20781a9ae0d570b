/*
 * Marks the new-captcha call as an ApiCall that yields a Captcha and reports failures through
 * GenericErrorEmitter.
 */
package com.obrario.wcs.session.newcaptcha;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;
import com.obrario.sdk.captcha.model.Captcha;

public interface NewCaptchaRequest extends ApiCall<Captcha, GenericErrorEmitter> {
}
