package com.dranelix.android.base.ui.cvvform.item

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.core.resources.StringResource

/**
 * The message under the security code field for a validation error; none when the code passed.
 */
class CvvFormErrorMapper {

    fun getErrorResource(errorType: DefaultErrorType?): StringResource? = when (errorType) {
        null -> null
        is DefaultErrorType.EmptyError -> StringResource.fromId(R.string.checkout_error_missing_cvv)
        else -> StringResource.fromId(R.string.card_error_invalid_code)
    }
}
