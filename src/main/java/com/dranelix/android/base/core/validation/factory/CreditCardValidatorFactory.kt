package com.dranelix.android.base.core.validation.factory

import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.Validator
import java.util.regex.Pattern

class CreditCardValidatorFactory private constructor(
    override val subType: CreditCardValidationType,
    val regex: Pattern?
) : ValidatorFactory(subType) {

    enum class CreditCardValidationType : com.dranelix.android.base.core.validation.model.ValidatorType {
        NUMBER,
        NAME,
        EXPIRY_MONTH,
        EXPIRY_YEAR,
        CVV
    }

    companion object {
        private const val CVV_MIN_LENGTH = 3
        private const val CVV_MAX_LENGTH = 4

        fun getValidator(type: CreditCardValidationType, regex: Pattern? = null): Validator =
            CreditCardValidatorFactory(type, regex)

        /**
         * Empty text gives EmptyError. A given pattern must match the whole text. The card number
         * must then pass the Luhn checksum (spaces removed) and a CVV must have 3 or 4 characters;
         * the name and expiry fields are only checked for presence.
         */
        fun validateCreditCard(text: String, type: CreditCardValidationType, regex: Pattern?): ErrorType? {
            if (text.isEmpty()) return DefaultErrorType.EmptyError
            if (regex != null && !regex.matcher(text).matches()) return DefaultErrorType.RegexError
            return when (type) {
                CreditCardValidationType.NUMBER ->
                    if (isLuhnValid(text.trim().replace(" ", ""))) null else DefaultErrorType.RegexError
                CreditCardValidationType.CVV ->
                    if (text.length in CVV_MIN_LENGTH..CVV_MAX_LENGTH) null else DefaultErrorType.RegexError
                CreditCardValidationType.NAME,
                CreditCardValidationType.EXPIRY_MONTH,
                CreditCardValidationType.EXPIRY_YEAR -> null
            }
        }

        /**
         * Luhn checksum read from the right: every second digit is doubled, and a doubled digit
         * above 9 counts as its digit sum (e.g. 8 -> 16 -> 7).
         */
        private fun isLuhnValid(number: String): Boolean {
            if (number.isEmpty() || !number.all { it.isDigit() }) return false
            val sum = number.reversed().mapIndexed { index, char ->
                val digit = char - '0'
                if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
            }.sum()
            return sum % 10 == 0
        }
    }
}
