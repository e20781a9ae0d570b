/*
 * Calling a Boolean like a function, cond { ... }, runs the block only when true, else returns
 * false or the fallback's result; orTrue and orFalse replace null.
 */
package com.dranelix.android.base.utils.extensions

object BooleanExtensions {
    operator inline fun Boolean.invoke(action: () -> Boolean): Boolean {
        return if (this) action() else false
    }

    operator inline fun Boolean.invoke(action: () -> Boolean, fallback: () -> Boolean): Boolean {
        return if (this) action() else fallback()
    }

    fun Boolean?.orTrue() = this ?: true
    fun Boolean?.orFalse() = this ?: false
}
