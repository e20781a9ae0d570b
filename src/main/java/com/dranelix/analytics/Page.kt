/*
 * Holds an optional PageInfo and PageAttributes, set through chained Builder calls; build copies
 * the current values and leaves unset ones null.
 */
package com.dranelix.analytics

data class Page private constructor(
        val pageInfo: PageInfo?,
        val pageAttributes: PageAttributes?
) {
    class Builder {

        private var pageInfo: PageInfo? = null
        private var pageAttributes: PageAttributes? = null

        fun pageInfo(pageInfo: PageInfo?) = apply { this.pageInfo = pageInfo }

        fun pageAttributes(pageAttributes: PageAttributes?) = apply { this.pageAttributes = pageAttributes }

        fun build() = Page(pageInfo, pageAttributes)
    }
}
