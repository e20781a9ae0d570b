package com.dranelix.android.base.ui.fragment.account

import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.ui.view.factory.ValidatorFactory

/**
 * Validates the field on every text change with the validator the handler gives at that moment:
 * an invalid text shows the provider's message (its argument tells an empty field apart) when
 * errors are enabled, a valid one clears it and runs onValid; onResult gets the outcome.
 */
internal fun FormEditText.getValidatorSubjectOnTextChangedResult(
    validatorHandler: ValidatorFactory.Companion.ValidatorHandler<ValidatorFactory.Validator>,
    invalidErrorMessageProvider: (Boolean) -> String,
    errorEnabled: Boolean,
    onValid: () -> Unit,
    onResult: (Boolean) -> Unit,
) {
    // A setText that leaves the text as it was (the trim on a focus change) is no change, as in
    // FormEditText's own watcher.
    var before: String? = null
    doBeforeTextChanged { text, _, _, _ -> before = text?.toString() }
    doAfterTextChanged { editable ->
        val text = editable?.toString().orEmpty()
        if (text == before) return@doAfterTextChanged
        val isValid = ValidatorFactory.validateField(text, validatorHandler.handle())
        if (isValid) {
            setError(null)
            onValid()
        } else {
            val message = invalidErrorMessageProvider(text.isEmpty())
            if (errorEnabled) setError(message)
        }
        onResult(isValid)
    }
}

internal fun FormEditText.getValidatorSubjectOnTextChangedResult(
    validator: ValidatorFactory.Validator,
    invalidErrorMessageProvider: (Boolean) -> String,
    errorEnabled: Boolean,
    onValid: () -> Unit,
    onResult: (Boolean) -> Unit,
) = getValidatorSubjectOnTextChangedResult(
    object : ValidatorFactory.Companion.ValidatorHandler<ValidatorFactory.Validator> {
        override fun handle() = validator
    },
    invalidErrorMessageProvider, errorEnabled, onValid, onResult,
)
