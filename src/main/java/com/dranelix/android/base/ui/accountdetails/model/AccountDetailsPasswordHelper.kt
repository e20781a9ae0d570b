/*
 * Keeps the password section's three values as they are typed and hands them on together as one
 * immutable snapshot; each setter overwrites a single field, and clear resets every field to null.
 */
package com.dranelix.android.base.ui.accountdetails.model

/** The password section: the current password, the new one and its confirmation. */
data class AccountDetailsPassword(
    val currentPassword: String?,
    val newPassword: String?,
    val confirmNewPassword: String?,
)

class AccountDetailsPasswordHelper {
    private var currentPassword: String? = null
    private var newPassword: String? = null
    private var confirmNewPassword: String? = null

    fun setCurrentPassword(text: String?) {
        currentPassword = text
    }

    fun setNewPassword(text: String?) {
        newPassword = text
    }

    fun setConfirmNewPassword(text: String?) {
        confirmNewPassword = text
    }

    /** Empties all three fields. */
    fun clear() {
        currentPassword = null
        newPassword = null
        confirmNewPassword = null
    }

    /**
     * Takes the values as they stand now, so later setter calls or clear leave an earlier snapshot
     * unchanged.
     */
    fun toAccountDetailsPassword() = AccountDetailsPassword(currentPassword, newPassword, confirmNewPassword)
}
