/*
 * Creates new-captcha requests for a given Business type and captcha field name.
 */
package com.obrario.wcs.session.newcaptcha;

import com.obrario.sdk.captcha.model.Business;

public interface NewCaptchaRequestFactory {

    NewCaptchaRequest createRequest(Business businessType, String captchaField);
}
