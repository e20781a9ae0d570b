/*
 * Runs AccountDetailsFormErrorMapper.getErrorResource under Robolectric for pairs of form field
 * and error. Each resource is resolved to text with the application context and compared with the
 * app's string resources. A null result, as for the title spinner or for no error, means the field
 * shows no message.
 */
package com.dranelix.android.base.ui.accountdetails

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.AccountFormType
import com.dranelix.android.base.core.validation.model.DateOfBirthErrorType
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.PasswordErrorType
import com.dranelix.android.base.ui.accountdetails.item.AccountDetailsFormErrorMapper
import com.dranelix.core.resources.toString
import com.dranelix.core.utils.ApplicationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account details form: which message each field shows for the error found. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsFormErrorMapperTest {

    private val mapper = AccountDetailsFormErrorMapper()
    /**
     * The Robolectric application, used both to resolve strings and as
     * ApplicationUtils.application.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Assigned before every test, ahead of any mapping.
        ApplicationUtils.application = context
    }

    /**
     * The ?. call turns a null resource into null text, which the null checks rely on.
     */
    private fun shown(type: AccountFormType, error: ErrorType?) = mapper.getErrorResource(type, error)?.toString(context)

    @Test
    fun passwordFieldsTellMissingMismatchedAndWeakPasswordsApart() {
        // The same EmptyError, on the current password, gives that field's own message.
        assertEquals(context.getString(R.string.account_details_current_password_error), shown(AccountFormType.ACCOUNT_DETAILS_CURRENT_PASSWORD, DefaultErrorType.EmptyError))
        assertEquals(context.getString(R.string.account_details_confirm_new_password_error_different), shown(AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM, PasswordErrorType.PasswordsMustMatch))
        assertEquals(context.getString(R.string.login_error_password_contains_whitespace), shown(AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD, PasswordErrorType.WhiteSpaceError))
        // Whitespace and a missing upper-case letter map to different messages on the new
        // password.
        assertEquals(context.getString(R.string.login_error_password_validation_complexity), shown(AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD, PasswordErrorType.NoUpperCaseError))
    }

    @Test
    fun dateOfBirthAndFieldsWithoutText() {
        assertEquals(context.getString(R.string.account_details_date_of_birth_under_age), shown(AccountFormType.ACCOUNT_DETAILS_BIRTH_YEAR, DateOfBirthErrorType.UnderAge))
        assertEquals(context.getString(R.string.account_details_date_of_birth_invalid), shown(AccountFormType.ACCOUNT_DETAILS_BIRTH_DAY, DateOfBirthErrorType.Invalid))
        // The spinner has no message even when empty.
        assertNull(shown(AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_SPINNER, DefaultErrorType.EmptyError))
        // No error gives no message.
        assertNull(shown(AccountFormType.ACCOUNT_DETAILS_EMAIL, null))
    }
}
