package com.dranelix.android.base.core.validation.model

/**
 * A FormType groups together the fields of a form.
 */
interface FormType
