package com.dranelix.android.base.core.validation.model

import com.dranelix.core.resources.StringResource

/** The validation result a form field shows: the error message, null when the field is valid. */
data class ValidationInformation(val errorInformation: StringResource? = null)
