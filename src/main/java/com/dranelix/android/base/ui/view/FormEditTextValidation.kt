package com.dranelix.android.base.ui.view

import com.dranelix.analytics.models.MigrationAnalytics
import com.dranelix.android.base.core.validation.factory.ValidatorFactory as CoreValidatorFactory
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.dranelix.android.base.utils.MigrationTrackingKey
import rx.Observable

/**
 * The rx validators of a FormEditText: each checks the text as it is typed (see
 * FormEditText.validityOnTextChanged), shows or clears the error and emits the validity.
 */

/** The validation_error event of this field: the field's hint and, when known, the country. */
internal fun FormEditText.validationErrorEvent(country: String? = null): MigrationAnalytics =
    MigrationAnalytics.EventConfigBuilder()
        .key(MigrationTrackingKey.VALIDATION_ERROR_KEY)
        .value(MigrationTrackingKey.PARAM_FORM_FIELD_KEY, (wrapper?.hint ?: hint)?.toString())
        .value(MigrationTrackingKey.PARAM_COUNTRY_KEY, country)
        .build()

/**
 * The text is valid when [validator] accepts it. [observableHooker] runs on each change first and
 * takes it over when it returns true; an error shown goes to [trackError], and to
 * [migrationAnalytics] when [enableMigration]. With [forceInvalid] the field starts out invalid.
 */
fun FormEditText.getValidatorSubjectWithError(
    validator: ValidatorFactory.Validator,
    errorMessageFactory: (isEmpty: Boolean) -> String,
    observableHooker: () -> Boolean = { false },
    enableMigration: Boolean = false,
    migrationAnalytics: ((MigrationAnalytics) -> Unit)? = null,
    forceInvalid: Boolean = false,
    trackError: ((MigrationAnalytics) -> Unit)? = null,
): Observable<Boolean> = validatorSubject(
    { ValidatorFactory.validateField(it, validator) }, errorMessageFactory, observableHooker, forceInvalid,
    listOfNotNull(migrationAnalytics?.takeIf { enableMigration }, trackError),
)

/** The same for a validator of core.validation. */
fun FormEditText.getValidatorSubjectWithError(
    validator: Validator,
    errorMessageFactory: (isEmpty: Boolean) -> String,
    observableHooker: () -> Boolean = { false },
    forceInvalid: Boolean = false,
    trackError: ((MigrationAnalytics) -> Unit)? = null,
): Observable<Boolean> = validatorSubject(
    { CoreValidatorFactory.validateFieldByErrorType(it, validator) == null }, errorMessageFactory, observableHooker,
    forceInvalid, listOfNotNull(trackError),
)

/** The same with the message as a string resource. */
fun FormEditText.getValidatorSubjectWithError(
    validator: ValidatorFactory.Validator,
    errorMessageFactory: (isEmpty: Boolean) -> Int,
    enableMigration: Boolean = false,
    migrationAnalytics: ((MigrationAnalytics) -> Unit)? = null,
): Observable<Boolean> = validatorSubject(
    { ValidatorFactory.validateField(it, validator) }, { context.getString(errorMessageFactory(it)) }, { false }, false,
    listOfNotNull(migrationAnalytics?.takeIf { enableMigration }),
)

private fun FormEditText.validatorSubject(
    isValid: (String) -> Boolean,
    errorMessageFactory: (Boolean) -> String,
    observableHooker: () -> Boolean,
    forceInvalid: Boolean,
    trackers: List<(MigrationAnalytics) -> Unit>,
): Observable<Boolean> {
    val validity = validityOnTextChanged(isValid, errorMessageFactory, skipCheck = observableHooker) {
        validationErrorEvent().let { event -> trackers.forEach { it(event) } }
    }
    return if (forceInvalid) validity.startWith(false) else validity
}

/**
 * Validates the field as it is typed: the text is valid when it is not empty, [validator] accepts
 * it and [otherValidations] holds. An invalid text shows the message [errorMessageFactory] gives
 * (a String or a string resource; told whether the text is empty); an empty field shows its
 * message only with [customEmptyValidation]. Each error shown goes to [migrationAnalytics], with
 * the country [countryProvider] gives. Emits whether the text is valid, starting with the text
 * already there, and again on each change of that answer.
 */
fun <M : Any> FormEditText.getValidatorSubjectOnTextChangedBehaviour(
    validator: ValidatorFactory.Validator,
    errorMessageFactory: (isEmpty: Boolean) -> M,
    customEmptyValidation: Boolean,
    otherValidations: (String) -> Boolean = { true },
    countryProvider: () -> String? = { null },
    migrationAnalytics: ((MigrationAnalytics) -> Unit)? = null,
): Observable<Boolean> {
    val isValid = { text: String ->
        text.isNotEmpty() && ValidatorFactory.validateField(text, validator) && otherValidations(text)
    }
    val message = { isEmpty: Boolean ->
        errorMessageFactory(isEmpty).let { if (it is Int) context.getString(it) else it.toString() }
    }
    return validityOnTextChanged(isValid, message, customEmptyValidation) {
        migrationAnalytics?.invoke(validationErrorEvent(countryProvider()))
    }.startWith(isValid(text.toString())).distinctUntilChanged()
}
