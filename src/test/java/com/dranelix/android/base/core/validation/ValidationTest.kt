/*
 * Checks the validator factories through ValidatorFactory.validateFieldByErrorType, which returns
 * null for accepted text or else an error type. Card, checkout, address and account validators
 * come from their factories. Some use fixed rules; others use a pattern and length limits passed
 * in as a country's form would give them. FormValidation is checked for combining per-field states
 * into one answer. The last test covers getValidatorType, which pairs a validator with its type's
 * ordinal.
 */
package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory.AccountDetailsValidationType
import com.dranelix.android.base.core.validation.factory.AddressRegexValidatorFactory
import com.dranelix.android.base.core.validation.factory.AddressValidatorFactory
import com.dranelix.android.base.core.validation.factory.AddressValidatorFactory.AddressValidationType
import com.dranelix.android.base.core.validation.factory.CheckoutValidatorFactory
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory.CreditCardValidationType
import com.dranelix.android.base.core.validation.factory.ValidatorFactory
import com.dranelix.android.base.core.validation.model.AccountFormType
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.PasswordErrorType
import com.dranelix.android.base.utils.getValidatorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.regex.Pattern

class ValidationTest {

    /**
     * Null means the text passed; otherwise the result is the error type found.
     */
    private fun validate(text: String, validator: com.dranelix.android.base.core.validation.model.Validator) =
        ValidatorFactory.validateFieldByErrorType(text, validator)

    @Test
    fun cardNumberFollowsLuhnAndCvvItsLength() {
        val number = CreditCardValidatorFactory.getValidator(CreditCardValidationType.NUMBER)
        // This number passes the Luhn check with spaces between groups. Changing the last digit to
        // 2 breaks the checksum and gives RegexError.
        assertNull(validate("4111 1111 1111 1111", number))
        assertEquals(DefaultErrorType.RegexError, validate("4111 1111 1111 1112", number))
        // Dashes are rejected even around digits that pass the checksum.
        assertEquals(DefaultErrorType.RegexError, validate("4111-1111-1111-1111", number))
        // Empty text reports EmptyError rather than a pattern error.
        assertEquals(DefaultErrorType.EmptyError, validate("", number))

        // The pattern accepts any run of digits, yet 12 is rejected with RegexError while 3 and 4
        // digits pass. So the CVV validator adds its own length rule on top of the pattern. 12a
        // fails the digits pattern.
        val cvv = CreditCardValidatorFactory.getValidator(CreditCardValidationType.CVV, Pattern.compile("[0-9]+"))
        assertNull(validate("123", cvv))
        assertNull(validate("1234", cvv))
        assertEquals(DefaultErrorType.RegexError, validate("12", cvv))
        assertEquals(DefaultErrorType.RegexError, validate("12a", cvv))

        // Built from the type alone, with no pattern supplied.
        val checkoutCvv = CheckoutValidatorFactory.getValidator(CheckoutValidatorFactory.CheckoutValidationType.CVV)
        // Five digits are too many for the checkout CVV.
        assertEquals(DefaultErrorType.RegexError, validate("12345", checkoutCvv))
        assertNull(validate("999", checkoutCvv))
    }

    @Test
    fun addressRulesFromTheCountryForm() {
        // Built as a country's address form would supply it: letters and spaces only, minimum 2,
        // maximum 5, not optional.
        val firstName = AddressRegexValidatorFactory.getValidator(
            AddressValidationType.FIRST_NAME, Pattern.compile("[A-Za-z ]+"), 2, 5, false
        )
        assertEquals(DefaultErrorType.EmptyError, validate("", firstName))
        // A is one character, below the minimum of 2. Alexander is 9, above the maximum of 5. Al3x
        // has an allowed length but contains a digit, so it fails the pattern.
        assertEquals(DefaultErrorType.MinLengthError, validate("A", firstName))
        assertEquals(DefaultErrorType.MaxLengthError, validate("Alexander", firstName))
        assertEquals(DefaultErrorType.RegexError, validate("Al3x", firstName))
        assertNull(validate("Alex", firstName))

        // No pattern and no maximum, minimum 3, optional. Empty text passes, but text that is
        // given, such as NY, is still held to the minimum.
        val optional = AddressRegexValidatorFactory.getValidator(AddressValidationType.STATE_OPTIONAL, null, 3, null, true)
        assertNull(validate("", optional))
        assertEquals(DefaultErrorType.MinLengthError, validate("NY", optional))

        // Without the country's rules: required fields need text, and each field has its cap.
        assertEquals(DefaultErrorType.EmptyError, validate("", AddressValidatorFactory.getValidator(AddressValidationType.CITY)))
        assertNull(validate("", AddressValidatorFactory.getValidator(AddressValidationType.CITY_OPTIONAL)))
        // Without country rules, the city's cap lets 20 characters through and rejects 21.
        assertEquals(DefaultErrorType.MaxLengthError, validate("a".repeat(21), AddressValidatorFactory.getValidator(AddressValidationType.CITY)))
        assertNull(validate("a".repeat(20), AddressValidatorFactory.getValidator(AddressValidationType.CITY)))
    }

    @Test
    fun accountDetailsEmailOrderNumberAndPassword() {
        val email = AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.EMAIL_ADDRESS, "en")
        assertNull(validate("jane.doe@shop.example", email))
        // An address with no dot after the domain, or with a space before the @, is rejected.
        assertEquals(DefaultErrorType.RegexError, validate("jane.doe@shop", email))
        assertEquals(DefaultErrorType.RegexError, validate("jane doe@shop.example", email))

        val order = AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.ORDER_NUMBER, "GB")
        assertNull(validate("1234567", order))
        // Order numbers accept digits only; one letter makes it fail.
        assertEquals(DefaultErrorType.RegexError, validate("12A4567", order))

        val password = AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.PASSWORD, "en")
        // Secret123 has nine characters, with upper case, lower case and a digit, and no space, so
        // every rule passes.
        assertNull(validate("Secret123", password))
        assertEquals(DefaultErrorType.EmptyError, validate("", password))
        assertEquals(PasswordErrorType.WhiteSpaceError, validate("Secret 123", password))
        // Sec12 is only 5 characters. "Aa1" plus 62 x's is 65 characters, which is past the cap.
        // Both otherwise meet every character rule.
        assertEquals(DefaultErrorType.MinLengthError, validate("Sec12", password))
        assertEquals(PasswordErrorType.MaxCharError, validate("Aa1" + "x".repeat(62), password))
        assertEquals(PasswordErrorType.NoLowerCaseError, validate("SECRET123", password))
        assertEquals(PasswordErrorType.NoUpperCaseError, validate("secret123", password))
        assertEquals(PasswordErrorType.NoNumberError, validate("SecretWord", password))
        // The next three cases each lack one required kind of character: a lower case letter, an
        // upper case letter, or a digit. MyPassword1 meets all of them but contains Password,
        // which is refused.
        assertEquals(PasswordErrorType.ContainsPasswordError, validate("MyPassword1", password))
    }

    @Test
    fun formIsValidOnlyWhenEveryFieldIs() {
        // The mandatory spinner starts with nothing selected, so the form fails. The optional,
        // unchecked marketing box counts as valid.
        val title = SpinnerValidationState(isMandatory = true)
        val marketing = CheckboxValidationState(isMandatory = false, isChecked = false)
        var form = FormValidation(
            mapOf(
                AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_SPINNER to title,
                AccountFormType.ACCOUNT_DETAILS_MARKETING_PREFERENCE to marketing
            )
        )
        assertFalse(form.validateAll())
        assertEquals(
            DefaultErrorType.EmptyError,
            SpinnerValidationState.validateSpinner(form, AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_SPINNER, false)
        )
        assertNull(SpinnerValidationState.validateSpinner(form, AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_SPINNER, true))
        assertTrue(form.validateAll())

        // A field added later counts; a field missing from the form is invalid.
        form = FormValidation.addField(form, AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_EDIT_TEXT, SpinnerValidationState(true))
        assertFalse(form.validateAll())
        // A field that was never added reads as invalid.
        assertFalse(form.isFieldValid(AccountFormType.ACCOUNT_DETAILS_EMAIL))
        form = FormValidation.removeField(form, AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_EDIT_TEXT)
        // Removing the unselected field makes the form valid again.
        assertTrue(form.validateAll())
    }

    @Test
    fun validatorTypeDispatchPairsEachTypeWithItsOrdinal() {
        // Zip code with no pattern, minimum 2, maximum 4, not optional. The pair's second part is
        // the enum's ordinal, and 12345 is 5 characters, one over the maximum.
        val (validator, ordinal) = getValidatorType(AddressValidationType.ZIP_CODE, null, 2, 4, false)!!
        assertEquals(AddressValidationType.ZIP_CODE.ordinal, ordinal)
        assertEquals(DefaultErrorType.MaxLengthError, validate("12345", validator))
        // Card types need no extra arguments, and the CVV validator rejects 12 as it did above.
        val (cvv, _) = getValidatorType(CreditCardValidationType.CVV)!!
        assertEquals(DefaultErrorType.RegexError, validate("12", cvv))
    }
}
