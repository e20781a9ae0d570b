/*
 * Pairs a device label with the image URL meant for it.
 */
package com.dranelix.api.client.event.pojo.newcms

data class InternalImageType(
        var device: String? = null,
        var url: String? = null
)
