/*
 * Keys the email address and password fields of the reset password form.
 */
package com.dranelix.android.base.core.validation.model

enum class ResetPasswordFormType : FormType {
    RESET_PASSWORD_EMAIL_ADDRESS,
    RESET_PASSWORD_PASSWORD
}
