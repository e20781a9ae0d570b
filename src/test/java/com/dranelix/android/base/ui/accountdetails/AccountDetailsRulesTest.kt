/*
 * Checks the account details validation that AccountDetailsValidationFactory builds, and the error
 * states that AccountDetailsErrorMapper gives for a failed update. A validator is built for one
 * set of input and is then asked as a whole through validateAll or one field at a time through
 * isFieldValid. The mapper turns an ApiError and an UpdateType straight into a state. The factory
 * needs only a LanguageManager, which is supplied as a dynamic proxy, so no Android runtime is
 * involved.
 */
package com.dranelix.android.base.ui.accountdetails

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.AccountFormType
import com.dranelix.android.base.ui.accountdetails.factory.AccountDetailsValidationFactory
import com.dranelix.android.base.ui.accountdetails.item.AccountDetailsErrorMapper
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsPassword
import com.dranelix.android.base.ui.accountdetails.model.AccountUserDetails
import com.dranelix.android.base.ui.accountdetails.model.ShowNaptcha
import com.dranelix.android.base.ui.accountdetails.model.ShowUpdateError
import com.dranelix.android.base.ui.accountdetails.model.UpdateType
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.language.LanguageManager
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import java.lang.reflect.Proxy
import java.util.regex.Pattern
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account details form's section rules and how a failed update is shown. */
class AccountDetailsRulesTest {

    /**
     * The JDK proxy answers every method that returns String with "en" and every other method with
     * null. A method with a primitive return type would throw when that null is unboxed.
     */
    private val languageManager = Proxy.newProxyInstance(
        LanguageManager::class.java.classLoader, arrayOf(LanguageManager::class.java)
    ) { _, method, _ -> if (method.returnType == String::class.java) "en" else null } as LanguageManager

    private val factory = AccountDetailsValidationFactory(languageManager)

    /**
     * Last name "Lovelace" and title "Ms" are fixed, and the date parts default to empty, which
     * the first test shows is valid.
     */
    private fun details(firstName: String = "Ada", day: String = "", month: String = "", year: String = "") =
        AccountUserDetails(firstName, "Lovelace", day, month, year, "Ms")

    @Test
    fun dateOfBirthMayBeEmptyButOnlyDigits() {
        // With all three date parts empty, validateAll passes, so the date of birth is optional.
        assertTrue(factory.createUserDetailsValidationFactory(details(), emptyList(), false).validateAll())
        assertTrue(factory.createUserDetailsValidationFactory(details(day = "5", month = "12", year = "1990"), emptyList(), false).validateAll())

        // A day of "ab" is checked on its own field rather than through validateAll.
        val letters = factory.createUserDetailsValidationFactory(details(day = "ab"), emptyList(), false)
        assertFalse(letters.isFieldValid(AccountFormType.ACCOUNT_DETAILS_BIRTH_DAY))
        // A year made only of digits still fails with five of them, so digits alone are not
        // enough.
        assertFalse(factory.createUserDetailsValidationFactory(details(year = "19900"), emptyList(), false).validateAll())
    }

    @Test
    fun countryNameRuleAppliesOnlyWhenAsked() {
        // This is a country rule for FIRST_NAME that accepts letters only, and the 2 in "Ada2"
        // breaks it.
        val lettersOnly = AddressField(AddressFieldType.FIRST_NAME, mandatory = true, regex = Pattern.compile("[A-Za-z]+"))
        val withDigit = details(firstName = "Ada2")

        // The third argument decides whether the country rules apply: with true the name fails,
        // and with false the same list is ignored and "Ada2" passes.
        assertFalse(factory.createUserDetailsValidationFactory(withDigit, listOf(lettersOnly), true).isFieldValid(AccountFormType.ACCOUNT_DETAILS_FIRST_NAME))
        assertTrue(factory.createUserDetailsValidationFactory(withDigit, listOf(lettersOnly), false).isFieldValid(AccountFormType.ACCOUNT_DETAILS_FIRST_NAME))
    }

    @Test
    fun newPasswordFollowsThePasswordRulesWhileTheCurrentOneNeedOnlyBeGiven() {
        // The current password "old" is as short as the new one, yet only the new password is held
        // to the strength rules.
        val weak = factory.createPasswordValidationFactory(AccountDetailsPassword("old", "short", "short"))
        assertTrue(weak.isFieldValid(AccountFormType.ACCOUNT_DETAILS_CURRENT_PASSWORD))
        assertFalse(weak.isFieldValid(AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD))

        assertTrue(factory.createPasswordValidationFactory(AccountDetailsPassword("old", "Secure123", "Secure123")).validateAll())
        // A null current password fails the whole form even though the new password is strong.
        assertFalse(factory.createPasswordValidationFactory(AccountDetailsPassword(null, "Secure123", "Secure123")).validateAll())
    }

    @Test
    fun failedUpdateShowsCaptchaOrTheShopsMessageOrTheGenericOne() {
        val mapper = AccountDetailsErrorMapper()

        // NAPTCHA_REQUIRED gives ShowNaptcha for the same update type, and the message is not
        // looked at.
        assertEquals(
            ShowNaptcha(UpdateType.UPDATE_EMAIL),
            mapper.mapToErrorState(ApiError(StringResource.EMPTY, ApiErrorType.NAPTCHA_REQUIRED), UpdateType.UPDATE_EMAIL)
        )
        // With UNSPECIFIED and a non-empty message, the back end's own text is shown.
        assertEquals(
            ShowUpdateError(UpdateType.UPDATE_PASSWORD, StringResource.fromText("Wrong password")),
            mapper.mapToErrorState(ApiError(StringResource.fromText("Wrong password"), ApiErrorType.UNSPECIFIED), UpdateType.UPDATE_PASSWORD)
        )
        // With UNSPECIFIED and an empty message, the state falls back to the
        // account_details_update_failed_message resource. The check relies on StringResource
        // equality.
        assertEquals(
            ShowUpdateError(UpdateType.UPDATE_DETAILS, StringResource.fromId(R.string.account_details_update_failed_message)),
            mapper.mapToErrorState(ApiError(StringResource.EMPTY, ApiErrorType.UNSPECIFIED), UpdateType.UPDATE_DETAILS)
        )
    }
}
