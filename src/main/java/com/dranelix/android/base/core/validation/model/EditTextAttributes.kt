package com.dranelix.android.base.core.validation.model

import android.text.method.TransformationMethod
import com.dranelix.core.resources.StringResource

/**
 * How a form's edit text is set up: the values a form field applies to its EditText. A null value
 * leaves the view's own setting.
 */
data class EditTextAttributes(
    val contentDescription: StringResource? = null,
    val imeOptions: Int? = null,
    val inputType: Int? = null,
    val maxLines: Int? = null,
    val hint: StringResource? = null,
    val singleLine: Int? = null,
    val autofillImportantForAutofill: Int? = null,
    val transformationMethod: TransformationMethod? = null
)
