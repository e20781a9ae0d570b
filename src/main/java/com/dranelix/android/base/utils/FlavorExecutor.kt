package com.dranelix.android.base.utils

/**
 * Runs a block only in the app flavours it names; each flavour supplies its own implementation.
 */
interface FlavorExecutor {
    fun runExceptForTon(execution: () -> Unit)

    fun runWhenIsTon(execution: () -> Unit)

    fun runExceptForMrp(execution: () -> Unit)

    fun runWhenIsMrp(execution: () -> Unit)

    fun runExceptForNap(execution: () -> Unit)

    fun runWhenIsNap(execution: () -> Unit)
}
