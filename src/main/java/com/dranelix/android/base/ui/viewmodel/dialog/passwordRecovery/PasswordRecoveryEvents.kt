package com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery

import androidx.annotation.StringRes

/**
 * What the password recovery dialog shows while the recovery email is asked for.
 */
sealed class PasswordRecoveryEvents

object OnLoading : PasswordRecoveryEvents()

object OnSuccess : PasswordRecoveryEvents()

data class OnFormError(@StringRes val resId: Int) : PasswordRecoveryEvents()
