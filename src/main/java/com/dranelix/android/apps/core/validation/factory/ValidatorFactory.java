/*
 * Sends the text of a field to the validation routine that matches the kind of validator given.
 * The abstract class only stores the ValidatorType returned by getSubType. The shared Companion
 * tests the Validator against four classes in a fixed order, passes the text and that class's
 * settings to its static routine, and returns the ErrorType it gives back.
 */
package com.dranelix.android.apps.core.validation.factory;

import com.dranelix.android.apps.core.validation.model.ErrorType;
import com.dranelix.android.apps.core.validation.model.Validator;
import com.dranelix.android.apps.core.validation.model.ValidatorType;
import com.dranelix.android.apps.utils.extensions.IntExtensionsKt;
import com.dranelix.common.extensions.BooleanExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValidatorFactory {

    private final ValidatorType subType;

    private ValidatorFactory(ValidatorType subType) {
        this.subType = subType;
    }

    public ValidatorType getSubType() {
        return subType;
    }

    /**
     * The marker argument is not used; it only sets this public constructor apart from the private
     * one that stores subType.
     */
    public ValidatorFactory(ValidatorType subType, DefaultConstructorMarker marker) {
        this(subType);
    }

    /**
     * Single shared instance through which callers reach validateFieldByErrorType.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ErrorType validateFieldByErrorType(String text,
                                                        String languageIso,
                                                        Validator validator) {
            // The first matching instanceof wins, so a validator that is both an
            // AddressRegexValidatorFactory and an AddressValidatorFactory goes to the regex
            // branch.
            if (validator instanceof CreditCardValidatorFactory) {
                var creditCardValidatorFactory = (CreditCardValidatorFactory) validator;
                return CreditCardValidatorFactory.Companion.validateCreditCard(text, creditCardValidatorFactory.getSubType(), creditCardValidatorFactory.getRegex());
            } else if (validator instanceof AddressRegexValidatorFactory) {
                var addressRegexValidatorFactory = (AddressRegexValidatorFactory) validator;
                // Mandatory and minimum length go through orFalse and orZero before the call,
                // while maxLength and regex pass unchanged; this branch is the only one that uses
                // the languageIso argument.
                return AddressRegexValidatorFactory.Companion.validateErrorTypeByRegex(
                        text,
                        languageIso,
                        BooleanExtensionsKt.orFalse(addressRegexValidatorFactory.getMandatory()),
                        IntExtensionsKt.orZero(addressRegexValidatorFactory.getMinLength()),
                        addressRegexValidatorFactory.getMaxLength(),
                        addressRegexValidatorFactory.getRegex()
                );
            } else if (validator instanceof AddressValidatorFactory) {
                var addressValidatorFactory = (AddressValidatorFactory) validator;
                return AddressValidatorFactory.Companion.validateAddress(text, addressValidatorFactory.getSubType());
            } else if (validator instanceof AccountDetailsValidatorFactory) {
                var accountDetailsValidatorFactory = (AccountDetailsValidatorFactory) validator;
                // This branch passes the validator's own language code rather than the languageIso
                // argument.
                return AccountDetailsValidatorFactory.Companion.validateAccountDetails(
                        text,
                        accountDetailsValidatorFactory.getSubType(),
                        accountDetailsValidatorFactory.getLanguageIso()
                );
            } else {
                // A validator of any other class gets no check and the result is null.
                return null;
            }

        }
    }
}
