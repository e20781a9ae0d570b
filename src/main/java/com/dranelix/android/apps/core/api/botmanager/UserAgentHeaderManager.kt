/*
 * Supplies one User-Agent header whose value is the given agent string, a space, then the device
 * name.
 */
package com.dranelix.android.apps.core.api.botmanager

import com.dranelix.android.base.utils.AppUtils
import com.obrario.sdk.core.apicalls.factory.HeadersManager

class UserAgentHeaderManager(private val userAgent: String) : HeadersManager{
    override fun getHeaders(): Map<String, String> = mapOf(
        "User-Agent" to "${userAgent} ${AppUtils.getDeviceName()}"
    )
}
