package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.core.resources.StringResource

/**
 * A field's current text and the error to show under it, if any.
 */
data class EditTextUpdate<out T : FormType>(
    val formType: T,
    val editTextString: String,
    val errorResource: StringResource? = null
) : ValidationEvents()
