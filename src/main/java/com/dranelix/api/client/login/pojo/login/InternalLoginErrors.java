package com.dranelix.api.client.login.pojo.login;

/** Why a registration was refused: the e-mail has an account, or a captcha must be solved (its token). */
public class InternalLoginErrors {
    private boolean accountExists;
    private String captchaToken;

    public boolean isAccountExists() {
        return accountExists;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }
}
