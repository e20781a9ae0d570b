/*
 * Event with a spinner's form type, selected position and whether that selection is valid.
 */
package com.dranelix.android.apps.core.validation

import com.dranelix.android.apps.core.validation.model.FormType

data class SpinnerUpdate<out T : FormType>(
        val type: T,
        val selectedPosition: Int,
        val isValid: Boolean
) : ValidationEvents()
