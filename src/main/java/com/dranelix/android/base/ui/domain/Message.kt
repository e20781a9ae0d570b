/*
 * Carries user-facing text either as a ready string or as a string resource id that is looked up
 * only when resolve is called with a Context, plus an optional type and link URL.
 */
package com.dranelix.android.base.ui.domain

import android.content.Context
import com.obrario.configuration.pojo.MessageType

/** [url]: the page a tap on the message opens, if any. */
sealed class Message(val url: String? = null) {

    /**
     * This only checks for null, so an empty string still counts as a value.
     */
    val hasValue: Boolean get() = when (this) {
        is Resolved -> value != null
        is Unresolved -> value != null
    }

    abstract val type: MessageType?

    fun resolve(context: Context): String? = when (this) {
        is Resolved -> value
        is Unresolved -> value?.let { context.getString(it) }
    }

    /**
     * messageUrl is passed to the base class and exposed there as url.
     */
    data class Resolved(val value: String?, override val type: MessageType? = null, val messageUrl: String? = null) : Message(messageUrl)
    data class Unresolved(val value: Int?, override val type: MessageType? = null, val messageUrl: String? = null) : Message(messageUrl)

}
