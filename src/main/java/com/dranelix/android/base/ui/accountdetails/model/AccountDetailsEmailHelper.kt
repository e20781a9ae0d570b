package com.dranelix.android.base.ui.accountdetails.model

/** The email section: the new address and the current password that confirms the change. */
data class AccountDetailsEmail(val email: String?, val password: String?)

class AccountDetailsEmailHelper {
    private var email: String? = null
    private var password: String? = null

    fun setEmail(text: String?) {
        email = text
    }

    fun setPassword(text: String?) {
        password = text
    }

    fun toAccountDetailsEmail() = AccountDetailsEmail(email, password)
}
