/*
 * Helpers for transitions: fade in or set alpha on RecyclerView children from a start index, and
 * attach start and end callbacks to a framework TransitionSet. A base listener for androidx
 * transitions detaches itself when the transition ends or is cancelled.
 */
package com.dranelix.android.base.utils

import android.transition.Transition
import android.transition.TransitionSet
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.fadeInAnimation

object TransitionUtils {

    /**
     * A null view or one with no children does nothing.
     */
    fun fadeInChildViews(view: RecyclerView?, startIndex: Int = 1) {
        if (view?.childCount.orZero() > 0) {
            // Children before startIndex are not animated.
            for (i in startIndex until view?.childCount.orZero()) {
                view?.getChildAt(i)?.fadeInAnimation()
            }
        }
    }

    /**
     * Same null and empty handling as fadeInChildViews; with the default start index of 1, the
     * first child keeps its alpha.
     */
    fun setAlphaOnChildViews(view: RecyclerView?, alpha: Float, startIndex: Int = 1) {
        if (view?.childCount.orZero() > 0) {
            for (i in startIndex..view?.childCount.orZero()) {
                view?.getChildAt(i)?.alpha = alpha
            }
        }
    }

    /**
     * A null set is ignored and neither action ever runs.
     */
    fun setTransitionActions(set: TransitionSet?, onStartAction: () -> Unit, onEndAction: () -> Unit) {
        set?.addListener(object : Transition.TransitionListener {
            override fun onTransitionPause(transition: Transition?) {
            }

            override fun onTransitionResume(transition: Transition?) {
            }

            override fun onTransitionEnd(transition: Transition?) {
                // The end action runs first, and the listener is then removed only when the
                // finished transition is itself a TransitionSet.
                onEndAction.invoke()
                (transition as? TransitionSet)?.removeListener(this)

            }

            // Cancel removes the listener without running the end action.
            override fun onTransitionCancel(transition: Transition?) {
                (transition as? TransitionSet)?.removeListener(this)
            }

            override fun onTransitionStart(transition: Transition?) {
                onStartAction.invoke()
            }
        })
    }


    /**
     * Subclasses override only the events they need; overrides of end or cancel must call super to
     * keep the self-removal.
     */
    abstract class AbstractTransitionListener : androidx.transition.Transition.TransitionListener {
        override fun onTransitionEnd(transition: androidx.transition.Transition) {
            transition.removeListener(this)
        }

        override fun onTransitionResume(transition: androidx.transition.Transition) {
        }

        override fun onTransitionPause(transition: androidx.transition.Transition) {
        }

        override fun onTransitionCancel(transition: androidx.transition.Transition) {
            transition.removeListener(this)
        }

        override fun onTransitionStart(transition: androidx.transition.Transition) {
        }
    }
}
