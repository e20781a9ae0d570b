package com.dranelix.android.base.core.validation.model

/**
 * A Validator validates one field; its subType tells how.
 */
interface Validator {
    val subType: ValidatorType
}
