/*
 * Wraps the application-scoped Context injected here behind ResourceProviderActions, so callers
 * can read integers, plain, formatted and plural strings, and the Wi-Fi manager without holding a
 * Context themselves.
 */
package com.dranelix.android.base.ui.view.core

import javax.inject.Inject
import android.content.Context
import android.net.wifi.WifiManager
import com.dranelix.core.qualifiers.ForApplication

class ResourceProvider @Inject constructor(@ForApplication private val context: Context) : ResourceProviderActions {

    override fun getInteger(resId: Int): Int {
        return context.resources.getInteger(resId)
    }

    override fun getQuantityString(resId: Int, quantity: Int, vararg args: Any?): String {
        return context.resources.getQuantityString(resId, quantity, *args)

    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

    override fun getWifiService(): WifiManager {
        // The system service lookup is cast unchecked, so a null or different service would throw
        // ClassCastException here.
        return context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    override fun getString(resId: Int, vararg args: Any?): String {
        return context.getString(resId, *args)
    }

}
