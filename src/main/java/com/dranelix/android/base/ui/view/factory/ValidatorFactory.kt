/*
 * Validates single form-field strings by pairing a validator object with a rule chosen by its
 * class and enum subType. Callers get a Validator from a nested class's getValidator, or build an
 * AddressRegex directly, and pass it with the text to validateField. validateField dispatches on
 * the validator's class, then on its subType, to one private checker that returns a Boolean. The
 * fixed length limits are exclusive upper bounds kept as companion constants, while AddressRegex
 * carries its own bounds and pattern in each instance. No state is shared between calls.
 */
package com.dranelix.android.base.ui.view.factory

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.PasswordUtils
import java.util.regex.Pattern

// todo refactor multiple if else
abstract class ValidatorFactory private constructor(open val subType: ValidatorType) {

    /**
     * Holds every check; the nested validators carry only the subType that chooses among them.
     */
    companion object {

        /**
         * Limits are compared with <, so a name may have at most 100 characters; the address and
         * state bounds reuse this value.
         */
        private const val NAME_MAX_LENGTH = 101

        private const val ADDRESS_MAX_LENGTH = NAME_MAX_LENGTH

        /**
         * Up to 20 characters pass; PHONE_NUMBER reuses this bound as well.
         */
        private const val CITY_MAX_LENGTH = 21

        private const val STATE_MAX_LENGTH = NAME_MAX_LENGTH

        /**
         * Zip codes of at most 9 characters pass, and the UK and AUS pattern checks also apply
         * this bound.
         */
        private const val ZIP_CODE_MAX_LENGTH = 10

        /**
         * Matched case-sensitively against the whole text, so lower-case letters fail; any number
         * of spaces, including none, may separate the two groups.
         */
        private const val REGEX_ZIP_CODE_UK = "^([A-PR-UWYZ][A-HK-Y0-9][A-HJKSTUW0-9]?[ABEHMNPRVWXY0-9]?) *([0-9][ABD-HJLN-UW-Z]{2})$"

        private const val REGEX_ZIP_CODE_AUS = "^([0-9]{4})$"

        /**
         * A getter, so each access builds a new array; these three codes are accepted by
         * ZIP_CODE_US_NY and rejected by ZIP_CODE_US.
         */
        private val ZIP_CODES_US_NY_LIST
            get() = arrayOf("00501", "00544", "06390")

        private const val COUNTRY_ISO_GREAT_BRITAIN = "GB"

        private const val COUNTRY_ISO_UNITED_STATES = "US"

        private const val COUNTRY_ISO_AUSTRALIA = "AU"

        private const val COUNTRY_ISO_HONG_KONG = "HK"

        /**
         * The CVV check requires exactly this many characters.
         */
        const val CVV_MAX_LENGTH = 3

        const val CVV_AMERICAN_EXPRESS_LENGTH = 4

        /**
         * Dispatches on the validator's class and passes its subType along, while AddressRegex
         * checks itself with its own fields. Any other Validator implementation yields false
         * rather than throwing.
         */
        fun validateField(text: String, validator: Validator) = when (validator) {
            is AccountDetails ->
                validateAccountDetailsBySubType(text, validator.subType)
            is Address ->
                validateAddressBySubType(text, validator.subType)
            is CreditCard ->
                validateCreditCardBySubtype(text, validator.subType)
            is CreditCardHolder ->
                validateCreditCardHolderBySubtype(text, validator.subType)
            is Checkout ->
                validateCheckoutBySubtype(text, validator.subType)
            is AddressRegex ->
                validator.isValid(text)
            else ->
                false
        }

        /**
         * Some specific countries need specific checks on validation
         * city is not required for HK.
         */
        fun isRequiredCity(country: String) = !country.equals(COUNTRY_ISO_HONG_KONG, true)

        /**
         * Some specific countries need specific checks on validation
         * zip code is only required for GB, AU and US.
         */
        fun isRequiredZipCode(country: String) = country.equals(COUNTRY_ISO_GREAT_BRITAIN, true) or
                /**
                 * Matching ignores case, so "gb" counts; `or` is the non-short-circuit Boolean
                 * infix, so all three comparisons run.
                 */
                country.equals(COUNTRY_ISO_AUSTRALIA, true) or
                country.equals(COUNTRY_ISO_UNITED_STATES, true)

        /**
         * Names pass at 1 to 100 characters. Email and password checks are delegated to the
         * utility objects, and the password checks also receive the application instance.
         */
        private fun validateAccountDetailsBySubType(text: String, validatorType: ValidatorType): Boolean {
            return when {
                validatorType == AccountDetails.AccountDetailsValidationType.NAME -> {
                    text.isNotEmpty() && text.length < NAME_MAX_LENGTH
                }
                validatorType == AccountDetails.AccountDetailsValidationType.EMAIL_ADDRESS -> {
                    EmailUtils.isValidEmailAddress(text)
                }
                validatorType == AccountDetails.AccountDetailsValidationType.PASSWORD -> {
                    PasswordUtils.validatePassword(text, NapApplication.getInstance())
                }
                validatorType == AccountDetails.AccountDetailsValidationType.PASSWORD_LEGACY -> {
                    PasswordUtils.validateLoginPasswordLength(text, NapApplication.getInstance())
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Required variants reject empty text, while each _OPTIONAL variant accepts empty text or
         * text under the same bound. For example, CITY rejects "" but CITY_OPTIONAL accepts it,
         * and both reject 21 characters. MOBILE_PHONE and PCCC have no branch here, so they reach
         * else and give false.
         */
        private fun validateAddressBySubType(text: String, validatorType: ValidatorType): Boolean {
            return when {
                validatorType == Address.AddressValidationType.FIRST_NAME ||
                        validatorType == Address.AddressValidationType.LAST_NAME -> {
                    text.isNotEmpty() && text.length < NAME_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.ADDRESS_LINE -> {
                    text.isNotEmpty() && text.length < ADDRESS_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.ADDRESS_LINE_OPTIONAL -> {
                    text.isEmpty() || text.length < ADDRESS_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.CITY -> {
                    text.isNotEmpty() && text.length < CITY_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.CITY_OPTIONAL -> {
                    text.isEmpty() || text.length < CITY_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.STATE -> {
                    text.isNotEmpty() && text.length < STATE_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.STATE_OPTIONAL -> {
                    text.isEmpty() || text.length < STATE_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.ZIP_CODE -> {
                    text.isNotEmpty() && text.length < ZIP_CODE_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.ZIP_CODE_OPTIONAL -> {
                    text.isEmpty() || text.length < ZIP_CODE_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.ZIP_CODE_UK -> {
                    text.matches(REGEX_ZIP_CODE_UK.toRegex()) && text.length < ZIP_CODE_MAX_LENGTH
                }
                validatorType == Address.AddressValidationType.ZIP_CODE_US_NY -> {
                    // Order matters here: the three listed codes pass before the leading-zero rule
                    // rejects every other text starting with 0. Otherwise the text must parse as
                    // an Int in 10000..14999, so "12345" passes while "15000" and "ABCDE" fail.
                    when {
                        text.isEmpty() -> false
                        else -> {
                            // toIntOrNull gives null for non-digit text, which then falls to the
                            // final else.
                            val zipCodeAsNumber = text.toIntOrNull()

                            val list = ZIP_CODES_US_NY_LIST.any { it.equals(text, ignoreCase = false) }
                            // This return leaves validateAddressBySubType directly with the
                            // result.
                            return when {
                                list -> {
                                    true
                                }
                                text[0] == '0' -> {
                                    false
                                }
                                zipCodeAsNumber != null -> {
                                    val starts = 10000
                                    val ends = 14999
                                    zipCodeAsNumber in starts..ends
                                }
                                else -> false
                            }
                        }
                    }
                }
                // For numeric text this rejects what the NY check accepts. "23456" passes, while
                // "12345" and "00501" fail. "01234" passes because toIntOrNull gives 1234, which
                // is outside the range and not in the list.
                validatorType == Address.AddressValidationType.ZIP_CODE_US -> {
                    return when {
                        text.isEmpty() -> false
                        else -> {
                            val zipCodeAsNumber = text.toIntOrNull()
                            return when {
                                text.isEmpty() -> false
                                else -> {
                                    // Stays false when the text does not parse, so any non-numeric
                                    // text is rejected.
                                    var isLegal = false

                                    if (zipCodeAsNumber != null) {
                                        isLegal = if (zipCodeAsNumber !in 10000..14999) {
                                            !ZIP_CODES_US_NY_LIST.any { it.equals(text, ignoreCase = false) }
                                        } else {
                                            false
                                        }
                                    }
                                    isLegal
                                }
                            }
                        }
                    }
                }
                validatorType == Address.AddressValidationType.ZIP_CODE_AUS -> {
                    // The pattern requires exactly four digits, so "2000" passes and "200" or
                    // "20000" fail.
                    text.matches(REGEX_ZIP_CODE_AUS.toRegex()) && text.length < ZIP_CODE_MAX_LENGTH
                }
                // Phone numbers reuse the city bound: 1 to 20 characters, with no check on their
                // content.
                validatorType == Address.AddressValidationType.PHONE_NUMBER -> {
                    text.isNotEmpty() && text.length < CITY_MAX_LENGTH
                }
                else -> false
            }
        }

        /**
         * Applies the Luhn checksum to the text with its spaces removed. Counting from the
         * rightmost digit, digits at even indexes are added as they are, and digits at odd indexes
         * are doubled, minus 9 when the result is above 9. For "79927398713" the reversed string
         * gives 3+7+9+7+9+7 = 42 and 2+7+6+4+9 = 28, a total of 70, so it passes.
         */
        private fun validateCreditCardBySubtype(text: String, validatorType: ValidatorType) =
                when {
                    validatorType == CreditCard.CreditCardValidationType.NUMBER -> {
                        // Spaces anywhere are removed, so "4111 1111 1111 1111" is checked as 16
                        // digits.
                        val sanitisedNumber = text.trim().replace(" ", "")
                        val reverseDigits = sanitisedNumber.reversed()
                        val oddDigits = reverseDigits.filterIndexed { index, _ -> index % 2 == 0 }.sumBy { it - '0' }

                        val evenDigitLambdaReducer = { char: Char ->
                            val doubledDigitValue = (char - '0') * 2
                            if (doubledDigitValue > 9) doubledDigitValue - 9 else doubledDigitValue
                        }

                        val evenDigits = reverseDigits.filterIndexed { index, _ -> index % 2 == 1 }.sumBy { evenDigitLambdaReducer(it) }
                        // An empty number sums to 0, which is divisible by 10, so the isNotEmpty
                        // check is what rejects it.
                        sanitisedNumber.isNotEmpty() && (oddDigits + evenDigits) % 10 == 0
                    }
                    // Both expiry fields pass on any non-empty text.
                    validatorType == CreditCard.CreditCardValidationType.EXPIRY_MONTH ||
                            validatorType == CreditCard.CreditCardValidationType.EXPIRY_YEAR -> {
                        text.isNotEmpty()
                    }
                    else -> false
                }

        /**
         * Every holder field passes on any non-empty text, with no upper length limit.
         */
        private fun validateCreditCardHolderBySubtype(text: String, validatorType: ValidatorType) =
                when {
                    validatorType == CreditCardHolder.CreditCardHolderValidationType.FIRST_NAME ||
                            validatorType == CreditCardHolder.CreditCardHolderValidationType.SURNAME ||
                            validatorType == CreditCardHolder.CreditCardHolderValidationType.ADDRESS ||
                            validatorType == CreditCardHolder.CreditCardHolderValidationType.CITY ||
                            validatorType == CreditCardHolder.CreditCardHolderValidationType.COUNTY_PROVINCE -> {
                        text.isNotEmpty()
                    }
                    else -> false
                }

        /**
         * Only the length is checked: "123" passes CVV but fails CVV_AMERICAN_EXPRESS, and "abc"
         * also passes CVV.
         */
        private fun validateCheckoutBySubtype(text: String, validatorType: ValidatorType) =
                when {
                    validatorType == Checkout.CheckoutValidationType.CVV -> {
                        text.isNotEmpty() && text.length == CVV_MAX_LENGTH
                    }
                    validatorType == Checkout.CheckoutValidationType.CVV_AMERICAN_EXPRESS -> {
                        text.isNotEmpty() && text.length == CVV_AMERICAN_EXPRESS_LENGTH
                    }
                    else -> false
                }

        interface ValidatorHandler<out R> {
            fun handle(): R
        }
    }

    /**
     * Marker for the enums that select a rule; the checkers compare it by equality against enum
     * constants.
     */
    interface ValidatorType

    /**
     * Marker type that validateField accepts; each nested class here implements it as well as
     * extending ValidatorFactory.
     */
    interface Validator

    /**
     * The private constructor means instances come only from getValidator. Because this is a data
     * class, two validators with the same subType are equal.
     */
    data class AccountDetails private constructor(override val subType: AccountDetailsValidationType) : ValidatorFactory(subType), Validator {

        enum class AccountDetailsValidationType : ValidatorType {
            NAME,
            EMAIL_ADDRESS,
            PASSWORD,
            /** Sign-in checks only the length, as older accounts may predate the password rules. */
            PASSWORD_LEGACY
        }

        companion object {
            fun getValidator(type: AccountDetailsValidationType): Validator = AccountDetails(type)
        }
    }

    /**
     * Applies the fixed length and pattern rules of validateAddressBySubType, whereas AddressRegex
     * takes the same subTypes with bounds set per instance.
     */
    data class Address private constructor(override val subType: AddressValidationType) : ValidatorFactory(subType), Validator {

        enum class AddressValidationType : ValidatorType {
            FIRST_NAME,
            LAST_NAME,
            ADDRESS_LINE,
            ADDRESS_LINE_OPTIONAL,
            CITY,
            CITY_OPTIONAL,
            STATE,
            STATE_OPTIONAL,
            ZIP_CODE,
            ZIP_CODE_OPTIONAL,
            ZIP_CODE_UK,
            ZIP_CODE_US,
            ZIP_CODE_US_NY,
            ZIP_CODE_AUS,
            PHONE_NUMBER,
            MOBILE_PHONE,
            PCCC
        }

        companion object {
            fun getValidator(type: AddressValidationType): Validator = Address(type)
        }
    }

    /**
     * Selects either the Luhn check on the card number or the presence check on an expiry field.
     */
    data class CreditCard private constructor(override val subType: CreditCardValidationType) : ValidatorFactory(subType), Validator {

        enum class CreditCardValidationType : ValidatorType {
            NUMBER,
            EXPIRY_MONTH,
            EXPIRY_YEAR,
        }

        companion object {
            fun getValidator(type: CreditCardValidationType): ValidatorFactory.Validator = CreditCard(type)
        }
    }

    data class CreditCardHolder private constructor(override val subType: CreditCardHolderValidationType) : ValidatorFactory(subType), Validator {

        enum class CreditCardHolderValidationType : ValidatorType {
            FIRST_NAME,
            SURNAME,
            ADDRESS,
            CITY,
            COUNTY_PROVINCE
        }

        companion object {
            fun getValidator(type: CreditCardHolderValidationType): ValidatorFactory.Validator = CreditCardHolder(type)
        }
    }

    /**
     * An address field checked against the length limits and pattern its country's form sends.
     */
    data class AddressRegex(override val subType: Address.AddressValidationType, val regex: Pattern?, val minLength: Int?, val maxLength: Int?, val mandatory: Boolean = true) : ValidatorFactory(subType), Validator {

        /** An empty text passes only an optional field; otherwise the length bounds and the pattern must hold. */
        fun isValid(text: String): Boolean = if (text.isEmpty()) !mandatory else
            (minLength == null || text.length >= minLength) && (maxLength == null || text.length <= maxLength) && (regex == null || regex.matcher(text).matches())

        /**
         * The constructor here is public, unlike the other validators, so this factory is one of
         * two ways to build an instance.
         */
        companion object {
            // mandatory defaults to true, so an empty text fails unless false is passed.
            fun getValidator(validationType: Address.AddressValidationType, regex: Pattern?, minLength: Int?, maxLength: Int?, mandatory: Boolean = true): Validator =
                AddressRegex(validationType, regex, minLength, maxLength, mandatory)

            // Names which rule in isValid a text broke; in this code only getErrorTextType
            // produces these values.
            enum class ErrorType { EMPTY, MIN_ERROR, MAX_ERROR, REGEX }

            /** The rule a text of this length breaks: empty, too short, too long, else the pattern. */
            fun getErrorTextType(length: Int, minLength: Int?, maxLength: Int?): ErrorType = when {
                // Earlier cases win. With minLength 2 and maxLength 5, a length of 0 gives EMPTY,
                // 1 gives MIN_ERROR and 6 gives MAX_ERROR. A length of 3 gives REGEX, since a
                // length within bounds leaves only the pattern to blame. mandatory is not
                // consulted here.
                length == 0 -> ErrorType.EMPTY
                minLength != null && length < minLength -> ErrorType.MIN_ERROR
                maxLength != null && length > maxLength -> ErrorType.MAX_ERROR
                else -> ErrorType.REGEX
            }
        }
    }

    /**
     * Selects the CVV length check; both subTypes compare the text length against an exact value.
     */
    data class Checkout private constructor(override val subType: CheckoutValidationType) : ValidatorFactory(subType), Validator {

        enum class CheckoutValidationType : ValidatorType {
            CVV,
            CVV_AMERICAN_EXPRESS
        }

        companion object {
            fun getValidator(type: CheckoutValidationType): ValidatorFactory.Validator = Checkout(type)
        }
    }
}
