/*
 * Event reporting that the checkbox for the given form type changed to the given checked state.
 */
package com.dranelix.android.apps.core.validation

import com.dranelix.android.apps.core.validation.model.FormType
import com.dranelix.android.base.core.validation.ValidationEvents

data class OnCheckedUpdate<out T : FormType>(
        val type: T,
        val isChecked: Boolean
) : ValidationEvents()
