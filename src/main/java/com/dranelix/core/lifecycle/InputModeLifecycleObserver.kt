/*
 * Switches a window's soft input mode to the chosen InputMode while its lifecycle owner is
 * started, and puts back the saved mode when the owner stops. onStart records the window's current
 * mode before overwriting it, and onStop restores it. onDestroy drops the window reference, so
 * later callbacks leave the window alone.
 */
package com.dranelix.core.lifecycle

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dranelix.core.InputMode
import com.dranelix.core.extensions.getSoftInputMode

class InputModeLifecycleObserver(
    private var window: Window?, private val mode: InputMode = InputMode.ADJUST_RESIZE
) : DefaultLifecycleObserver {

    /**
     * Zero means no mode has been saved, and onStop skips restoring while the value is zero.
     */
    private var originalInputMode: Int = 0

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the reference stops the observer from holding the window after destroy.
        window = null
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        window?.let {
            originalInputMode = it.getSoftInputMode()
            // The when is exhaustive over InputMode, so adding an enum value forces a new mapping
            // here.
            val newMode = when (mode) {
                InputMode.ADJUST_RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                InputMode.ADJUST_PAN -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                InputMode.ADJUST_NOTHING -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                InputMode.STATE_VISIBLE -> WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                InputMode.STATE_ALWAYS_VISIBLE -> WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            }
            it.setSoftInputMode(newMode)
        }
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Restores only when a nonzero mode was saved and the window is still held; the saved
        // value is not reset, so each later stop restores the same mode.
        if (originalInputMode != 0 && window != null) {
            window?.setSoftInputMode(originalInputMode)
        }
        super.onStop(owner)
    }
}
