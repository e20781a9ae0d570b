package com.dranelix.android.base.ui.resetpassword.model

/**
 * Holds what the reset form has been given so far; a field never typed in counts as empty.
 */
class ResetPasswordHelper(private var email: String?, private var password: String?) {

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun toResetPassword() = ResetPassword(email.orEmpty(), password.orEmpty())
}
