package com.dranelix.android.base.ui.smartlock

/**
 * Told by SmartLockManager how a sign-in with a saved credential goes: the credential to sign in
 * with, then progress, success or failure.
 */
interface SmartLockLoginListener {
    fun onSignIn(email: String, password: String)
    fun onSmartLockLoginInProgress()
    fun onSmartLockLoginSuccessful()
    fun onSmartLockLoginFailed()
}
