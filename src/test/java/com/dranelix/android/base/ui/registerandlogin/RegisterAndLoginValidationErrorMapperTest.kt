/*
 * Checks which string resource the register-and-login error mapper gives for each field type and
 * validation error. Each expectation compares the mapper's result, resolved to text with the
 * Robolectric application, against the same resource read directly. This means wording changes in
 * resources do not break the tests, but a changed mapping does.
 */
package com.dranelix.android.base.ui.registerandlogin

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginValidationErrorMapper
import com.dranelix.core.resources.toString
import com.dranelix.core.utils.ApplicationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-in and register form: which message each field shows for the error found. */
@RunWith(RobolectricTestRunner::class)
class RegisterAndLoginValidationErrorMapperTest {

    private val mapper = RegisterAndLoginValidationErrorMapper()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before each test so any code reading ApplicationUtils.application during mapping
        // gets the Robolectric application.
        ApplicationUtils.application = context
    }

    /**
     * Resolves the mapper's resource to text. It stays null when the mapper returns no message.
     */
    private fun shown(type: RegisterAndLoginFormType, error: DefaultErrorType?) = mapper.get(type, error)?.toString(context)

    @Test
    fun nameFieldsTellAnEmptyNameFromAnInvalidOne() {
        assertEquals(context.getString(R.string.login_error_name_empty), shown(RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME, DefaultErrorType.EmptyError))
        assertEquals(context.getString(R.string.login_error_name_not_valid_error), shown(RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME, DefaultErrorType.RegexError))
        assertEquals(context.getString(R.string.login_error_surname_empty), shown(RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME, DefaultErrorType.EmptyError))
        // On the last-name field a MaxLengthError gets the same not-valid text as a bad value, so
        // the two are not told apart.
        assertEquals(context.getString(R.string.login_error_surname_not_valid_error), shown(RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME, DefaultErrorType.MaxLengthError))
    }

    @Test
    fun noErrorOrAFieldWithoutTextShowsNoMessage() {
        // A null error means a valid field, so no message is shown.
        assertNull(shown(RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL, null))
        // The title spinner has no text to validate, so even an EmptyError maps to no message.
        assertNull(shown(RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER, DefaultErrorType.EmptyError))
        assertEquals(context.getString(R.string.login_error_email_invalid), shown(RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL, DefaultErrorType.RegexError))
    }
}
