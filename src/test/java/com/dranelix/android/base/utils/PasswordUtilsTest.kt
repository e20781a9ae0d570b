/*
 * Checks the password rules and login error messages under Robolectric. The required length and
 * the expected strings are read from the app's resources, so the assertions follow whatever values
 * those resources hold. Validation has a length check and a letter-and-digit check, and
 * validatePassword needs both. The message helpers turn strings sent by the server, seconds to
 * wait and remaining tries, into localized text.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordUtilsTest {

    /**
     * This is a getter, so each use reads the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun registrationNeedsLengthThenLetterAndDigit() {
        val registerLength = context.resources.getInteger(R.integer.register_password_length)
        // For example, if the length is 8, padEnd(7, 'b') gives "a1bbbbb", one character short.
        // Adding "c" makes 8. The text holds a letter and a digit, so only the length can fail.
        val short = "a1".padEnd(registerLength - 1, 'b')
        assertFalse(PasswordUtils.validateRegisterPasswordLength(short, context))
        assertTrue(PasswordUtils.validateRegisterPasswordLength(short + "c", context))

        // Letters only fail and digits only fail; both kinds together pass.
        assertFalse(PasswordUtils.validatePasswordGroups("abcdefgh"))
        assertFalse(PasswordUtils.validatePasswordGroups("12345678"))
        assertTrue(PasswordUtils.validatePasswordGroups("abcd1234"))
        assertFalse(PasswordUtils.validatePassword(short, context))
        // Ten letters pass the length rule here, since the complexity message below is given for
        // them, but they fail for lack of a digit.
        assertFalse(PasswordUtils.validatePassword("abcdefghij", context))
        assertTrue(PasswordUtils.validatePassword(short + "c", context))

        // With the last argument false, a short password reports the short message and a
        // digit-less one reports complexity. With true, the digit-less one reports short as well.
        assertEquals(R.string.login_error_password_short, PasswordUtils.getPasswordErrorMessageResource(short, context, false))
        assertEquals(R.string.login_error_password_validation_complexity, PasswordUtils.getPasswordErrorMessageResource("abcdefghij", context, false))
        assertEquals(R.string.login_error_password_short, PasswordUtils.getPasswordErrorMessageResource("abcdefghij", context, true))
    }

    @Test
    fun waitIsToldInHoursOnlyPastOneHour() {
        // The input is seconds as text. 7200 is 2 hours. 5400 is 1.5 hours, shown as 1, so hours
        // are truncated.
        assertEquals(context.getString(R.string.login_error_max_attempts_try_in_hours, 2), PasswordUtils.getTimeToWaitMessage("7200", context))
        assertEquals(context.getString(R.string.login_error_max_attempts_try_in_hours, 1), PasswordUtils.getTimeToWaitMessage("5400", context))
        // Exactly 3600 is still told in minutes, so hours are used only above one hour. 150
        // seconds gives 2 minutes, again truncated.
        assertEquals(context.getString(R.string.login_error_max_attempts_try_in_minutes, 60), PasswordUtils.getTimeToWaitMessage("3600", context))
        assertEquals(context.getString(R.string.login_error_max_attempts_try_in_minutes, 2), PasswordUtils.getTimeToWaitMessage("150", context))
        // A non-numeric value falls back to the general max-attempts message.
        assertEquals(context.getString(R.string.login_error_max_attempts), PasswordUtils.getTimeToWaitMessage("soon", context))
    }

    @Test
    fun remainingTriesNeedANumber() {
        // A numeric count gives the plural string for that count. Null or non-numeric input gives
        // an empty string.
        assertEquals(context.resources.getQuantityString(R.plurals.login_error_remaining_tries, 2, 2), PasswordUtils.getNumberOfTriesMessage("2", context))
        assertEquals("", PasswordUtils.getNumberOfTriesMessage(null, context))
        assertEquals("", PasswordUtils.getNumberOfTriesMessage("x", context))
    }
}
