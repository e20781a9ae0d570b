/*
 * Names the fifteen kinds of section in the register-and-login screen: seven kinds each have a
 * matching Placeholder constant, while RegisterAndLoginForgottenPassword has none. Constants are
 * in alphabetical order, so inserting a new one shifts the ordinal of every constant after it.
 */
package com.dranelix.android.base.ui.registerandlogin.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegisterAndLoginSectionViewType {
    RegisterAndLoginButton,
    RegisterAndLoginButtonPlaceholder,
    RegisterAndLoginCheckboxOptions,
    RegisterAndLoginCheckboxOptionsPlaceholder,
    RegisterAndLoginConsents,
    RegisterAndLoginConsentsPlaceholder,
    RegisterAndLoginEditText,
    RegisterAndLoginEditTextPlaceholder,
    RegisterAndLoginForgottenPassword,
    RegisterAndLoginLegalConsents,
    RegisterAndLoginLegalConsentsPlaceholder,
    RegisterAndLoginSpinner,
    RegisterAndLoginSpinnerPlaceholder,
    RegisterAndLoginTermsAndConditions,
    RegisterAndLoginTermsAndConditionsPlaceholder;

    /**
     * Built once when the class loads from the values() array, so getEntries gives every caller
     * the same list in declaration order.
     */
    private static final EnumEntries<RegisterAndLoginSectionViewType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RegisterAndLoginSectionViewType> getEntries() {
        return $ENTRIES;
    }
}
