/*
 * Reacts to the view model's user state: a loaded state means login success, an error passes on
 * its API error, and every other state is ignored. collectLatest cancels a handler that is still
 * running once a newer state arrives.
 */
package com.dranelix.android.base.ui.blocking.fragment

import com.dranelix.android.base.zlayer.core.livedata.State
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BlockingFragment.observeUser() {
    viewModel.user
        .collectLatest { loginResource ->
            when (loginResource) {
                is State.Loaded -> onLoginSuccess()
                is State.Error -> onLoginError(loginResource.apiError)
                else -> Unit
            }
        }
}
