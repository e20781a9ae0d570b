/*
 * Event with a title spinner's selected position, its validity and whether an extra text field
 * should be shown.
 */
package com.dranelix.android.apps.core.validation

import com.dranelix.android.apps.core.validation.model.FormType

data class PersonTitleSpinnerUpdate<out T : FormType>(
        val type: T,
        val selectedPosition: Int,
        val isValid: Boolean,
        val showEditText: Boolean
) : ValidationEvents()
