/*
 * Each level has overloads taking either a caller, whose tag tag() derives, or a LogType, whose
 * name becomes the tag. Null messages are logged as empty strings, so android.util.Log never
 * receives null text. @JvmStatic lets Java code call L.d(...) without going through INSTANCE.
 */
package com.dranelix.core

import android.util.Log

/**
 * The app's log: each line is tagged with the caller's class name, or with its [LogType].
 */
object L {

    enum class LogType { ANALYTICS, CACHING, DATABASE, EIP, FIREBASE, IMAGE, LIFECYCLE, OBSERVABLES, SESSION, SYNC, UBERTOKEN }

    /**
     * A String is used as the tag itself, a Class gives its simple name, and any other object
     * gives its class's simple name. Example: an RxUtils instance gives "RxUtils", while an
     * anonymous class gives an empty tag.
     */
    private fun tag(caller: Any?): String = when (caller) {
        null -> "L"
        is String -> caller
        is Class<*> -> caller.simpleName
        else -> caller.javaClass.simpleName
    }

    @JvmStatic
    fun d(caller: Any?, message: String?) {
        Log.d(tag(caller), message.orEmpty())
    }

    @JvmStatic
    fun d(type: LogType, message: String?) {
        Log.d(type.name, message.orEmpty())
    }

    /**
     * Example: type SYNC with caller RxUtils.class logs under tag "SYNC" with the message
     * "RxUtils: …".
     */
    @JvmStatic
    fun d(type: LogType, caller: Any?, message: String?) {
        Log.d(type.name, "${tag(caller)}: ${message.orEmpty()}")
    }

    @JvmStatic
    fun w(caller: Any?, message: String?) {
        Log.w(tag(caller), message.orEmpty())
    }

    @JvmStatic
    fun w(type: LogType, caller: Any?, message: String?) {
        Log.w(type.name, "${tag(caller)}: ${message.orEmpty()}")
    }

    @JvmStatic
    fun e(caller: Any?, message: String?) {
        Log.e(tag(caller), message.orEmpty())
    }

    @JvmStatic
    fun e(caller: Any?, throwable: Throwable?) {
        // The throwable's own message becomes the text. A null throwable logs an empty message
        // with no stack trace.
        Log.e(tag(caller), throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun e(caller: Any?, throwable: Throwable?, message: String?) {
        // The given message replaces the throwable's message, and the throwable still supplies the
        // stack trace.
        Log.e(tag(caller), message.orEmpty(), throwable)
    }
}
