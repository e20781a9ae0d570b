/*
 * Keeps the guest user id in SharedPreferences under a fixed key; writes go through apply, so they
 * reach disk asynchronously, and clearData erases every key in the file.
 */
package com.obrario.fitanalytics.internal.sharedprefs

import android.content.SharedPreferences

class SharedPrefsDiskStore(private val sharedPreferences: SharedPreferences) : DiskStore {

    override var guestUserId: String?
        get() = sharedPreferences.getString(KEY_GUEST_USER_ID, null)
        set(value) = sharedPreferences.edit().putString(KEY_GUEST_USER_ID, value).apply()

    override fun clearData() {
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val KEY_GUEST_USER_ID = "GUEST_USER_ID"
    }

}
