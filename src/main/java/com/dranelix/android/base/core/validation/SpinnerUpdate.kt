package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.model.FormType

/**
 * A spinner field's selected position and whether a valid choice is selected.
 */
data class SpinnerUpdate<out T : FormType>(
    val formType: T,
    val position: Int,
    val isSelected: Boolean
) : ValidationEvents()
