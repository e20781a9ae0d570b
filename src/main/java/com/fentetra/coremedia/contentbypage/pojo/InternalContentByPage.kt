/*
 * Holds one page's content and its ordered list of main items.
 */
package com.fentetra.coremedia.contentbypage.pojo

/**
 * Every field has an empty default, so no arguments are needed.
 */
data class InternalContentByPage(
        val title: String = "",
        val ynapTarget: String = "",
        val lang: String = "",
        val country: String = "",
        val layoutVariant: String = "",
        val main: List<InternalPageItem> = emptyList()
)
