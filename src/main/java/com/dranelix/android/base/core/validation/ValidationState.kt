package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.model.ErrorType

/**
 * The validity and last error of one form field. A new state is invalid with no error until it is
 * first validated.
 */
abstract class ValidationState {

    var error: ErrorType? = null

    private var valid: Boolean = false

    open fun isValid(): Boolean = valid

    fun setIsValid(value: Boolean) {
        valid = value
    }
}
