package com.dranelix.android.base.ui.view

import android.text.Editable
import android.text.TextWatcher
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Validates the field as it is typed: the text is valid when [validator] accepts it and
 * [otherValidations] holds. An invalid text shows the message [errorMessageFactory] gives (told
 * whether the text is empty); an empty field shows its message only with [customEmptyValidation].
 * Emits whether the text is valid, starting with the text already there, and again on each change
 * of that answer.
 */
fun FormEditText.getValidatorSubjectOnTextChangedBehaviour(
    validator: ValidatorFactory.Validator,
    errorMessageFactory: (isEmpty: Boolean) -> Int,
    customEmptyValidation: Boolean,
    otherValidations: (String) -> Boolean = { true }
): Observable<Boolean> {
    fun isValid(text: String) = text.isNotEmpty() && ValidatorFactory.validateField(text, validator) && otherValidations(text)

    val validity = BehaviorSubject.create(isValid(text.toString()))
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            val text = editable?.toString().orEmpty()
            val valid = isValid(text)
            setError(
                when {
                    valid -> null
                    text.isEmpty() && !customEmptyValidation -> null
                    else -> context.getString(errorMessageFactory(text.isEmpty()))
                }
            )
            validity.onNext(valid)
        }
    })
    return validity.distinctUntilChanged()
}
