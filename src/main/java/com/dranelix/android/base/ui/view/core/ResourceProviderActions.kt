/*
 * Declares the resource and Wi-Fi lookups that ResourceProvider answers from a Context, so callers
 * can depend on the interface.
 */
package com.dranelix.android.base.ui.view.core

import android.net.wifi.WifiManager

interface ResourceProviderActions {
    fun getInteger(resId: Int): Int
    fun getQuantityString(resId: Int, quantity: Int, vararg args: Any?): String
    fun getString(resId: Int): String
    fun getWifiService(): WifiManager
    fun getString(resId: Int, vararg args: Any?): String
}
