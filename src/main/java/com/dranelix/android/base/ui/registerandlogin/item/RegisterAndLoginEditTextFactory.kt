/*
 * Injectable entry point for building one register and login text field model. create passes the
 * operation, field type, current validation state and entered text by name to the edit text
 * mapper, which supplies the attributes and error information. createPlaceholder returns the
 * shared placeholder object without any mapping.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEditText
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEditTextPlaceholder
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import javax.inject.Inject

class RegisterAndLoginEditTextFactory @Inject constructor(private val mapper: RegisterAndLoginEditTextModelMapper) {

    fun create(
        signInOperation: SignInOperation,
        formType: RegisterAndLoginFormType,
        formState: EditTextValidationState?,
        value: String?,
    ): RegisterAndLoginEditText {
        // Either formState or value may be null; the mapper turns a null value into an empty
        // string.
        return mapper.get(
            signInOperation = signInOperation,
            formType = formType,
            formState = formState,
            value = value
        )
    }

    fun createPlaceholder(): RegisterAndLoginEditTextPlaceholder {
        return RegisterAndLoginEditTextPlaceholder
    }

}
