/*
 * Handles a new last-name field rule by hooking the surname input to the view model's last-name
 * validator, with the error message picked from the input's length against the rule's limits.
 * Whenever an error message is built, the register-and-login button is turned off, and edits to
 * the field pass their tracking events to the fragment's tracker. If consents are not loading, the
 * button gets its updated action and the fields are turned on.
 */
package com.dranelix.android.base.ui.fragment.account

import androidx.lifecycle.Observer
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.obrario.configuration.addressvalidation.pojo.AddressField

class LastNameObserver(private val fragment: RegisterAndLoginFragment) : Observer<AddressField> {
    override fun onChanged(lastName: AddressField) = with(fragment) {
        binding.registerLoginWrapper.registerSurname.getValidatorSubjectOnTextChangedBehaviour(
                liveDataValidator = viewModel.lastNameValidator,
                invalidErrorMessageProvider = {
                    binding.registerLoginWrapper.registerAndLoginButton.isEnabled = false
                    when (ValidatorFactory.AddressRegex.getErrorTextType(
                            binding.registerLoginWrapper.registerSurname.text.length,
                            lastName?.minLength,
                            lastName?.maxLength
                    )) {
                        ValidatorFactory.AddressRegex.Companion.ErrorType.EMPTY ->
                            getString(R.string.login_error_surname_empty)
                        // Length errors format the rule's limit into the text; with that limit
                        // absent the message is empty.
                        ValidatorFactory.AddressRegex.Companion.ErrorType.MIN_ERROR ->
                            lastName?.minLength?.let {
                                getString(R.string.account_address_form_last_name_error_min_length, it)
                            } ?: ""
                        ValidatorFactory.AddressRegex.Companion.ErrorType.MAX_ERROR ->
                            lastName?.maxLength?.let {
                                getString(R.string.account_address_form_last_name_error_max_length, it)
                            } ?: ""
                        ValidatorFactory.AddressRegex.Companion.ErrorType.REGEX ->
                            getString(R.string.login_error_surname_not_valid_error)
                    }
                },
                enabledFieldProvider = true,
                validatorProvider = {
                    validateAllFields()
                    false
                },
                onFieldChanged = { trackEvent ->
                    appTracker.track(trackEvent)
                }
        )
        // Skipped during consent loading, leaving button and fields as they were.
        if (!consentsLoading()) {
            with(binding) {
                showAction(registerLoginWrapper.registerAndLoginButton, updatedButtonAction)
                toggleFields(enable = true)
            }
        }
    }
}
