package com.dranelix.android.base.core.validation.model

/**
 * A ValidatorType tells the Validator how to validate a field.
 */
interface ValidatorType
