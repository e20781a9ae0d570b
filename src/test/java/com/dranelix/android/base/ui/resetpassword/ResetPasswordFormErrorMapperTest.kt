/*
 * Checks the reset-password form in two ways: the message the error mapper gives for each field
 * and error, and what ResetPasswordHelper sends. Messages are compared as text, by resolving the
 * mapper's resource with the Robolectric application and reading the expected string directly.
 * Because the mapper reads ApplicationUtils.application, that field is set before each test.
 */
package com.dranelix.android.base.ui.resetpassword

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.PasswordErrorType
import com.dranelix.android.base.core.validation.model.ResetPasswordFormType.RESET_PASSWORD_EMAIL_ADDRESS
import com.dranelix.android.base.core.validation.model.ResetPasswordFormType.RESET_PASSWORD_PASSWORD
import com.dranelix.android.base.ui.resetpassword.item.ResetPasswordFormErrorMapper
import com.dranelix.android.base.ui.resetpassword.model.ResetPasswordHelper
import com.dranelix.core.resources.toString
import com.dranelix.core.utils.ApplicationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reset-password form: the message under each field for the error found, and what is sent. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordFormErrorMapperTest {

    private val mapper = ResetPasswordFormErrorMapper()
    private val context = RuntimeEnvironment.getApplication()

    /** The Application sets this when it starts; here the test's application stands in. */
    @Before
    fun setUp() {
        ApplicationUtils.application = context
    }

    /**
     * Formats a string resource with the given arguments, as the mapper's resource must also be
     * formatted.
     */
    private fun message(id: Int, vararg args: Any) = context.getString(id, *args)

    @Test
    fun emailAndPasswordErrorsGetTheirOwnMessages() {
        // A null error gives no message.
        assertNull(mapper.getErrorResource(RESET_PASSWORD_EMAIL_ADDRESS, null))
        assertEquals(message(R.string.login_error_email_empty),
            mapper.getErrorResource(RESET_PASSWORD_EMAIL_ADDRESS, DefaultErrorType.EmptyError)?.toString(context))
        assertEquals(message(R.string.login_error_email_invalid),
            mapper.getErrorResource(RESET_PASSWORD_EMAIL_ADDRESS, DefaultErrorType.RegexError)?.toString(context))

        assertEquals(message(R.string.login_error_password_empty),
            mapper.getErrorResource(RESET_PASSWORD_PASSWORD, DefaultErrorType.EmptyError)?.toString(context))
        // The short-password text takes its minimum length from the register_password_length
        // integer resource, so the expected text follows that resource.
        assertEquals(message(R.string.login_error_password_short, context.resources.getInteger(R.integer.register_password_length)),
            mapper.getErrorResource(RESET_PASSWORD_PASSWORD, DefaultErrorType.MinLengthError)?.toString(context))
        // A password without a digit gets the general complexity message.
        assertEquals(message(R.string.login_error_password_validation_complexity),
            mapper.getErrorResource(RESET_PASSWORD_PASSWORD, PasswordErrorType.NoNumberError)?.toString(context))
    }

    @Test
    fun fieldsNeverTypedInAreSentEmpty() {
        // The helper starts with both values null, and only the password is set afterwards.
        val helper = ResetPasswordHelper(null, null)
        helper.setPassword("Secret123")

        val sent = helper.toResetPassword()
        // A field never typed in is sent as an empty string, not null.
        assertEquals("", sent.email)
        assertEquals("Secret123", sent.password)
    }
}
