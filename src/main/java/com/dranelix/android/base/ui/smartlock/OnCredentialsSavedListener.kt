package com.dranelix.android.base.ui.smartlock

/**
 * Told whether the credentials just used were saved with the device's credential service.
 */
interface OnCredentialsSavedListener {
    fun onCredentialsSavedSuccess()
    fun onSaveCredentialsCancelled()
}
