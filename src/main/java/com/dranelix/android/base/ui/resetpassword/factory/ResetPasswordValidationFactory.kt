/*
 * Builds the validation for the reset password form by pairing each of its two fields with a
 * text-field validation state, whose validator comes from AccountDetailsValidatorFactory. Only the
 * password validator is given a language, which is read from LanguageManager.
 */
package com.dranelix.android.base.ui.resetpassword.factory

import javax.inject.Inject
import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory.AccountDetailsValidationType
import com.dranelix.android.base.core.validation.model.ResetPasswordFormType
import com.dranelix.domain.language.LanguageManager

/**
 * The reset form: the account's email address and the new password, checked by the account
 * rules (the password in the app's current language).
 */
class ResetPasswordValidationFactory @Inject constructor(private val languageManager: LanguageManager) {

    /**
     * The language is read on each call, so a form built before a language change keeps its
     * earlier password rules; call again to pick up the new ones.
     */
    fun create(): FormValidation<ResetPasswordFormType> = FormValidation(
        mapOf(
            ResetPasswordFormType.RESET_PASSWORD_EMAIL_ADDRESS to EditTextValidationState(
                AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.EMAIL_ADDRESS)
            ),
            ResetPasswordFormType.RESET_PASSWORD_PASSWORD to EditTextValidationState(
                AccountDetailsValidatorFactory.getValidator(
                    AccountDetailsValidationType.PASSWORD,
                    languageManager.languageIsoOrSupported
                )
            )
        )
    )
}
