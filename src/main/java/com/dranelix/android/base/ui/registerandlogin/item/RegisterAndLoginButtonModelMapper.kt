/*
 * Chooses the submit button's label from the sign-in operation and wraps it with the caller's
 * enabled flag and a fixed false third flag into a button model.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginButton
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.core.resources.StringResource
import javax.inject.Inject

class RegisterAndLoginButtonModelMapper @Inject constructor() {

    fun get(signInOperation: SignInOperation, enabled: Boolean): RegisterAndLoginButton {
        // The when has no else branch, so adding a SignInOperation value stops compilation here
        // until that operation gets a label.
        val stringResource: StringResource? = when (signInOperation) {
            SignInOperation.REGISTER -> StringResource.fromId(R.string.account_register)
            SignInOperation.SIGN_IN -> StringResource.fromId(R.string.account_sign_in)
            SignInOperation.CHECKOUT -> StringResource.fromId(R.string.proceed_to_purchase_button)
        }

        // The third argument is false for every operation, whatever the caller passes.
        return RegisterAndLoginButton(stringResource, enabled, false)
    }

}
