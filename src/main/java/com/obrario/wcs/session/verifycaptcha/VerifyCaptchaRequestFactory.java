/*
 * Creates a verify-captcha request from the user's answer and the numeric captcha id.
 */
package com.obrario.wcs.session.verifycaptcha;

public interface VerifyCaptchaRequestFactory {

    VerifyCaptchaRequest createRequest(String responseAnswer, int captchaId);
}
