/*
 * Holds the email and new password submitted to reset a password.
 */
package com.dranelix.android.base.ui.resetpassword.model

data class ResetPassword(
    val email: String,
    val password: String
)
