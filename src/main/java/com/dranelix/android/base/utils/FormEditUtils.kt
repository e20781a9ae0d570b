package com.dranelix.android.base.utils

import com.dranelix.analytics.models.MigrationAnalytics
import com.dranelix.android.base.core.validation.factory.ValidatorFactory
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.ui.view.validationErrorEvent

/**
 * Validates [editText] with [validator] as it is typed; an empty field passes unless [mandatory].
 * A failing text shows [errorMessageCallback]'s message, tells [onErrorCallback] (false) and sends
 * its validation_error event to [trackEvent]; every outcome goes to [onValidationCallback].
 */
fun setFormEdit(
    editText: FormEditText,
    validator: Validator,
    onErrorCallback: (Boolean) -> Unit,
    errorMessageCallback: () -> String,
    onValidationCallback: (Boolean) -> Unit,
    mandatory: Boolean = true,
    trackEvent: ((MigrationAnalytics) -> Unit)? = null,
) {
    editText.validityOnTextChanged(
        { (it.isEmpty() && !mandatory) || ValidatorFactory.validateFieldByErrorType(it, validator) == null },
        { errorMessageCallback() },
        mandatory,
    ) {
        onErrorCallback(false)
        trackEvent?.invoke(editText.validationErrorEvent())
    }.subscribe { onValidationCallback(it) }
}

/**
 * Validates the field with [validator] as it is typed, without an error message: each failing
 * text sends its validation_error event to [analyticsPressForErrorMethod]; every outcome goes to
 * [validationMethod].
 */
fun FormEditText.setFormEdit(
    validator: Validator,
    analyticsPressForErrorMethod: (MigrationAnalytics) -> Unit,
    validationMethod: (Boolean) -> Unit,
) {
    validityOnTextChanged({ ValidatorFactory.validateFieldByErrorType(it, validator) == null }, null) {
        analyticsPressForErrorMethod(validationErrorEvent())
    }.subscribe { validationMethod(it) }
}
