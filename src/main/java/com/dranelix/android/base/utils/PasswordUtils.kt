package com.dranelix.android.base.utils

import android.content.Context
import androidx.annotation.StringRes
import com.dranelix.android.base.R

/**
 * Client-side password rules for sign-in, registration and password change, and the messages
 * built from the login error extras (remaining tries, time to wait).
 */
object PasswordUtils {

    private const val SECONDS_PER_MINUTE = 60
    private const val SECONDS_PER_HOUR = 3600

    /** Sign-in only checks the length; registration also needs a letter and a digit. */
    @JvmStatic
    @StringRes
    fun getPasswordErrorMessageResource(password: CharSequence?, context: Context?, isLogin: Boolean): Int = when {
        isLogin || !validateRegisterPasswordLength(password, context) -> R.string.login_error_password_short
        else -> R.string.login_error_password_validation_complexity
    }

    @JvmStatic
    fun validateLoginPasswordLength(password: CharSequence?, context: Context?): Boolean =
        hasMinLength(password, context, R.integer.login_password_length)

    @JvmStatic
    fun validateRegisterPasswordLength(password: CharSequence?, context: Context?): Boolean =
        hasMinLength(password, context, R.integer.register_password_length)

    /** At least one letter and one digit. */
    @JvmStatic
    fun validatePasswordGroups(password: CharSequence?): Boolean =
        password != null && password.any { it.isLetter() } && password.any { it.isDigit() }

    /** The registration rules in one check: long enough, with a letter and a digit. */
    @JvmStatic
    fun validatePassword(password: CharSequence?, context: Context?): Boolean =
        validateRegisterPasswordLength(password, context) && validatePasswordGroups(password)

    /** The remaining tries come as a number string; anything else gives an empty message. */
    @JvmStatic
    fun getNumberOfTriesMessage(remainingTries: String?, context: Context?): String {
        val tries = remainingTries?.trim()?.toIntOrNull() ?: return ""
        return context?.resources?.getQuantityString(R.plurals.login_error_remaining_tries, tries, tries).orEmpty()
    }

    /**
     * The wait comes in seconds. More than one hour is told in whole hours, anything up to one
     * hour in minutes (seconds dropped); an empty or non-numeric wait gives the plain message.
     */
    @JvmStatic
    fun getTimeToWaitMessage(waitInSeconds: String?, context: Context?): String {
        if (context == null) return ""
        val seconds = waitInSeconds?.trim()?.toIntOrNull()
            ?: return context.getString(R.string.login_error_max_attempts)
        val hours = seconds / SECONDS_PER_HOUR
        val minutes = seconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE
        return if (hours > 1 || (hours == 1 && minutes > 0)) {
            context.getString(R.string.login_error_max_attempts_try_in_hours, hours)
        } else {
            context.getString(R.string.login_error_max_attempts_try_in_minutes, seconds / SECONDS_PER_MINUTE)
        }
    }

    private fun hasMinLength(password: CharSequence?, context: Context?, lengthRes: Int): Boolean {
        val minLength = context?.resources?.getInteger(lengthRes) ?: return false
        return (password?.length ?: 0) >= minLength
    }
}
