package com.dranelix.android.base.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block each time the owner reaches the state, and cancels it when the owner falls below.
 */
fun LifecycleOwner.launchWithRepeat(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch {
    repeatOnLifecycle(state, block)
}

/** Runs the block on the owner's scope once it is at least resumed; it is paused while the owner is below. */
@Suppress("DEPRECATION")
fun LifecycleOwner.launchOnResumed(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch {
    whenResumed(block)
}

/** Runs the block on the owner's scope once it is at least started; it is paused while the owner is below. */
@Suppress("DEPRECATION")
fun LifecycleOwner.launchOnStarted(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch {
    whenStarted(block)
}
