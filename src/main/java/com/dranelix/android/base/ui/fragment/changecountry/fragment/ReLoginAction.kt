/*
 * Callbacks that report whether a repeated login succeeded or failed.
 */
package com.dranelix.android.base.ui.fragment.changecountry.fragment

interface ReLoginAction {

    fun loginSuccess()

    fun loginFailed()
}
