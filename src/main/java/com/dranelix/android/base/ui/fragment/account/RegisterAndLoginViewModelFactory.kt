/*
 * Builds a RegisterAndLoginViewModel of type REGISTER for any class the provider requests.
 */
package com.dranelix.android.base.ui.fragment.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.viewmodel.registerandlogin.RegisterAndLoginViewModel
import com.dranelix.android.base.utils.ViewType

internal class RegisterAndLoginViewModelFactory(private val fragment: RegisterAndLoginFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // useNewGdpr goes in as a lambda, so the fragment's flag is read each time it is called.
        return RegisterAndLoginViewModel(
            useNewGdpr = { fragment.useNewGdpr },
            type = ViewType.REGISTER
        ) as T
    }
}
