/*
 * Derives channel names: an enum's uppercased text, or a string's part before its first
 * underscore, where null or no underscore gives an empty string.
 */
package com.dranelix.android.base.utils

import com.dranelix.api.client.core.env.Channel

object NotificationHelperUtils {

    fun getLegacyChannelName(channel: Channel) = channel.toString().uppercase()

    fun getWcsChannelName(channel: String?) = channel?.substringBefore("_", "").orEmpty()
}
