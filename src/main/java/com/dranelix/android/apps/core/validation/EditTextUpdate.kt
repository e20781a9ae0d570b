/*
 * Event carrying a text field's form type, its current text and an optional error resource to
 * display.
 */
package com.dranelix.android.apps.core.validation

import com.dranelix.android.apps.core.validation.model.FormType
import com.dranelix.android.apps.utils.model.StringResource

data class EditTextUpdate<out T : FormType>(
        val type: T,
        val text: String,
        val error: StringResource? = null
) : ValidationEvents()
