/*
 * Checks the rows RegisterAndLoginFactory builds for the sign-in and register form. It also checks
 * how later calls rewrite an existing row list without rebuilding it. The factory is wired with
 * its real edit-text, button and consents factories. signInForm() builds one sign-in form, and
 * each test starts from it. The rows are tracked through a request's loading, failure and lockout
 * states. The title spinner's "Other" choice adds a title field and a listed title removes it
 * again. Several assertions depend on row positions, so a change in row order breaks them.
 */
package com.dranelix.android.base.ui.registerandlogin

import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory.AccountDetailsValidationType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.ui.base.model.PersonOtherSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonTitleInformation
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginButtonFactory
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginButtonModelMapper
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginConsentsFactory
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginConsentsModelMapper
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginEditTextFactory
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginEditTextModelMapper
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginFactory
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginValidationErrorMapper
import com.dranelix.android.base.ui.registerandlogin.model.ConsentsInformation
import com.dranelix.android.base.ui.registerandlogin.model.LanguageInformation
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginButton
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginCheckboxOptions
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEditText
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginForgottenPassword
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginHelper
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSpinner
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginTermsAndConditions
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.registerandlogin.model.TitleEditText
import com.dranelix.android.base.ui.registerandlogin.model.TitleSpinner
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rows of the sign-in and register form and how a request and the title choice change them. */
@RunWith(RobolectricTestRunner::class)
class RegisterAndLoginFactoryTest {

    /**
     * The edit-text, button and consents factories each get their real model mapper; the consents
     * mapper is given Brand.NAP.
     */
    private val factory = RegisterAndLoginFactory(
        RegisterAndLoginEditTextFactory(RegisterAndLoginEditTextModelMapper(RegisterAndLoginValidationErrorMapper())),
        RegisterAndLoginButtonFactory(RegisterAndLoginButtonModelMapper()),
        RegisterAndLoginConsentsFactory(RegisterAndLoginConsentsModelMapper(Brand.NAP)),
    )
    /**
     * Offers one listed title, "Mr", and one "Other" choice; the remaining title details are left
     * null or false.
     */
    private val titles = PersonTitleInformation(listOf(PersonSelectedTitle("Mr"), PersonOtherSelectedTitle("Other")), null, false, null)

    @Before
    fun setUp() {
        // Set before every test, before any form is built.
        ApplicationUtils.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Builds the sign-in form with validators for the email and password fields, the email
     * prefilled from the helper, no consents, and GB/en language details.
     */
    private fun signInForm() = factory.create(
        SignInOperation.SIGN_IN,
        false,
        FormValidation(
            mapOf(
                RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL to EditTextValidationState(AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.EMAIL_ADDRESS)),
                RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD to EditTextValidationState(AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.NAME)),
            )
        ),
        RegisterAndLoginHelper(email = "someone@example.com"),
        titles,
        ConsentsInformation(null, null),
        LanguageInformation(emptyList(), false, "GB", "en"),
    )

    @Test
    fun signInShowsTheSwitchBothFieldsTheForgottenPasswordLinkAndAnOffButton() {
        // Expected order: 0 is the sign-in/register switch, 1 is email, 2 is password, 3 is the
        // forgotten-password link, 4 is the button, and the terms row comes last.
        val rows = signInForm()
        assertTrue(rows[0] is RegisterAndLoginCheckboxOptions)
        assertEquals(
            listOf(RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL, RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD),
            rows.filterIsInstance<RegisterAndLoginEditText>().map { it.formType },
        )
        // The email row takes its value from the helper.
        assertEquals("someone@example.com", (rows[1] as RegisterAndLoginEditText).value)
        assertTrue(rows[3] is RegisterAndLoginForgottenPassword)
        // With only the email given, the button starts disabled.
        assertFalse((rows[4] as RegisterAndLoginButton).enabled)
        assertTrue(rows.last() is RegisterAndLoginTermsAndConditions)
    }

    @Test
    fun aRequestLocksTheFormAndItsFailureShowsTheMessageOnTheButton() {
        // While a request runs, the button shows loading and no edit text can be changed.
        val loading = factory.onTransactionLoading(signInForm())
        assertTrue(loading.filterIsInstance<RegisterAndLoginButton>().single().isLoading)
        assertTrue(loading.filterIsInstance<RegisterAndLoginEditText>().none { it.enabled })

        val message = StringResource.fromText("Try again")
        // Failure is applied to the loading rows: loading stops, the message moves onto the
        // button, and every field is editable again.
        val failed = factory.onTransactionFailed(loading, message)
        val button = failed.filterIsInstance<RegisterAndLoginButton>().single()
        assertFalse(button.isLoading)
        assertEquals(message, button.error)
        assertTrue(failed.filterIsInstance<RegisterAndLoginEditText>().all { it.enabled })

        // A lockout applied to the loading rows disables the button and shows the same message on
        // it.
        val blocked = factory.onMaxAttemptsReached(loading, message).filterIsInstance<RegisterAndLoginButton>().single()
        assertFalse(blocked.enabled)
        assertEquals(message, blocked.error)
    }

    @Test
    fun choosingOtherAddsTheTitleFieldUnderTheSpinnerAndAListedTitleRemovesIt() {
        // A register form: the switch, then a title spinner with nothing selected at index 1, then
        // the sign-in rows after their own switch.
        val form = listOf(RegisterAndLoginCheckboxOptions(SignInOperation.REGISTER, false), RegisterAndLoginSpinner(RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER, titles.titles, null)) + signInForm().drop(1)

        // Choosing "Other" marks it on the spinner and inserts the title edit text right after it,
        // at index 2.
        val other = factory.onPersonTitleSpinnerSelected(form, "", TitleEditText, true, false)
        assertEquals(PersonOtherSelectedTitle("Other"), (other[1] as RegisterAndLoginSpinner).selectedTitle)
        assertEquals(RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT, (other[2] as RegisterAndLoginEditText).formType)

        // Starts from the form with the title field. Picking "Mr" removes that field, and with
        // this call's last flag set to true the button ends up enabled.
        val listed = factory.onPersonTitleSpinnerSelected(other, "Mr", TitleSpinner, true, true)
        assertEquals(PersonSelectedTitle("Mr"), (listed[1] as RegisterAndLoginSpinner).selectedTitle)
        assertTrue(listed.filterIsInstance<RegisterAndLoginEditText>().none { it.formType == RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT })
        assertTrue(listed.filterIsInstance<RegisterAndLoginButton>().single().enabled)
    }
}
