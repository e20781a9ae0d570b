package com.dranelix.android.base.core.validation.model

/**
 * An error type resulting from validating a field.
 */
interface ErrorType
