/*
 * Mutable holder of optional pre and post text plus a logo flag, defaulting to null and false.
 */
package com.dranelix.api.client.event.pojo.newcms

data class InternalSubHeading (
        var preText: String? = null,
        var postText: String? = null,
        var showLogo: Boolean = false
)
