package com.dranelix.android.base.ui

/**
 * Screens that sign in with a saved credential: the credential found (its email, and password
 * when there is one) is being signed in with, then success or failure.
 */
interface SmartLockLoginListener {
    fun onSmartLockLoginInProgress(email: String, password: String?)
    fun onSmartLockLoginSuccessful()
    fun onSmartLockLoginFailed()

    /** The sign-in asks for a captcha first: true when the screen shows one. */
    fun onShowNaptcha(): Boolean = false
}
