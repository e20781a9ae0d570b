package com.dranelix.core.resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text to show: either given as it is, or a string resource with its format arguments, resolved
 * when a [Context] is at hand.
 */
sealed class StringResource {

    data class Text(val text: String) : StringResource() {
        override fun toString(): String = text
    }

    data class Id(@StringRes val id: Int, val args: List<Any?> = emptyList()) : StringResource()

    companion object {
        @JvmField
        val EMPTY: StringResource = Text("")

        @JvmStatic
        fun fromText(text: String): StringResource = Text(text)

        @JvmStatic
        @JvmOverloads
        fun fromId(@StringRes id: Int, args: List<Any?> = emptyList()): StringResource = Id(id, args)
    }
}

fun StringResource.toString(context: Context): String = when (this) {
    is StringResource.Text -> text
    is StringResource.Id -> if (args.isEmpty()) context.getString(id) else context.getString(id, *args.toTypedArray())
}

fun StringResource?.toStringOrEmpty(context: Context): String = this?.toString(context).orEmpty()
