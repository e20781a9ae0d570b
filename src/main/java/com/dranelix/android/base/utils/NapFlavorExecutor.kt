/*
 * Behaves as the Nap flavor: runWhenIsNap, runExceptForTon and runExceptForMrp invoke their block
 * at once, and the other three discard theirs.
 */
package com.dranelix.android.base.utils

class NapFlavorExecutor : FlavorExecutor {
    override fun runExceptForTon(execution: () -> Unit) {
        execution.invoke()
    }

    override fun runWhenIsTon(execution: () -> Unit) {
    }

    override fun runExceptForMrp(execution: () -> Unit) {
        execution.invoke()
    }

    override fun runWhenIsMrp(execution: () -> Unit) {
    }

    override fun runExceptForNap(execution: () -> Unit) {
    }

    override fun runWhenIsNap(execution: () -> Unit) {
        execution.invoke()
    }
}
