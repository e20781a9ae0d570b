package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.model.FormType

/**
 * A title spinner's selection; isOtherSelected tells the screen to show the free-text title.
 */
data class PersonTitleSpinnerUpdate<out T : FormType>(
    val formType: T,
    val position: Int,
    val isSelected: Boolean,
    val isOtherSelected: Boolean
) : ValidationEvents()
