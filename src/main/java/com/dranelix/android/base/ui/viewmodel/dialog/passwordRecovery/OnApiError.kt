/*
 * Failure event for the recovery request; its exception may be null.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery

data class OnApiError(val exception: Exception?) : PasswordRecoveryEvents()
