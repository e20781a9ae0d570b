package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginButton
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginButtonPlaceholder
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import javax.inject.Inject

class RegisterAndLoginButtonFactory @Inject constructor(private val mapper: RegisterAndLoginButtonModelMapper) {

    fun create(signInOperation: SignInOperation, enabled: Boolean): RegisterAndLoginButton {
        return mapper.get(signInOperation, enabled)
    }

    fun createPlaceholder(): RegisterAndLoginButtonPlaceholder {
        // The placeholder is referenced as an object rather than constructed, so every call
        // returns the same instance.
        return RegisterAndLoginButtonPlaceholder
    }
}
