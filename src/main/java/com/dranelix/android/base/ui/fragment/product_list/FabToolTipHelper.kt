/*
 * Shows a single tooltip beside a filter button (a floating action button or a speed dial) with
 * either a filter-and-sort hint or a reset hint. The listener decides whether each hint may appear
 * and records that it was shown. A request that cannot be shown yet is kept in delayedState, and
 * the trigger methods replay it later. A shown tooltip hides after three seconds through a
 * main-looper handler, or when tapped. After clear() the views, context and timer are gone, so
 * later requests never show anything.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.apps.ui.fragment.product_list.FabToolTipListener
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.speeddial.SpeedDial
import com.dranelix.core.extensions.orFalse

data class FabToolTipHelper(
    var fabToolTipListener: FabToolTipListener?,
    var fab: FloatingActionButton? = null,
    var speedDial: SpeedDial? = null,
    var tooltip: View? = null,
    var tooltipText: TextView? = null,
    var context: Activity? = null,
) {
    /**
     * Stops a second show while the tooltip is up; hide acts only while this is true.
     */
    private var isShowing: Boolean = false
    private var timerHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Reads the context property when the runnable runs, not when it is created.
     */
    private var timerRunnable: Runnable? = Runnable { hide(context) }
    private var delayedState: State? = null

    /**
     * Checks current visibility only, while willBeShown also counts a button that is still
     * animating in.
     */
    private val isFilterVisible: Boolean
        get() = fab?.isVisible == true || speedDial?.visibility == View.VISIBLE

    private fun show(activity: Activity, @StringRes message: Int) {
        if (!isShowing) {
            tooltipText?.setText(message)

            tooltip?.let {
                tooltipText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.resources.getDimension(R.dimen.tooltip_text_size))
            }
            tooltip?.isVisible = true
            val fadeIn = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
            tooltip?.startAnimation(fadeIn)
            isShowing = true
            // Starts the auto-hide timer; hide removes it, so each new show gets a full three
            // seconds.
            timerRunnable?.let { runnable ->
                timerHandler?.postDelayed(runnable, FAB_TOOLTIP_DISMISS_DELAY)
            }
            tooltip?.setOnClickListener {
                hide(activity)
            }
        }
    }

    /**
     * Does nothing unless the tooltip is showing and both the tooltip and the activity are
     * non-null; fade = false hides it without the fade-out animation.
     */
    fun hide(activity: Activity?, fade: Boolean = true) {
        if (
            isShowing &&
            tooltip != null &&
            activity != null
        ) {
            if (fade) {
                val fadeOut = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)
                tooltip?.startAnimation(fadeOut)
            }
            tooltip?.isVisible = false
            isShowing = false
            timerRunnable?.let { runnable -> timerHandler?.removeCallbacks(runnable) }
        }
    }

    private fun willBeShown() = fab?.isOrWillBeShown.orFalse() || speedDial?.visibility == View.VISIBLE

    private fun showIfNeeded(state: State, isFabExpanded: Boolean, ignoreOrder: Boolean? = false, userHasInteractedWithFilters: Boolean) {
        // The && checks bind first, giving (willBeShown and FILTER) or (ignoreOrder and RESET). A
        // RESET request with the default ignoreOrder = false therefore never shows here and stays
        // pending.
        val show = willBeShown() && state == State.FILTER || ignoreOrder == true && state == State.RESET
        // The request stays pending unless the when block below is reached.
        var newDelayedState: State? = state

        if (isFabExpanded && !isShowing && isFilterVisible && show) {
            context?.let { context ->

                if (
                    context.isFinishing ||
                    userHasInteractedWithFilters.not()
                ) return@let
                when (state) {
                    State.RESET -> {
                        if (fabToolTipListener?.shouldDisplayFiltersResetTooltip().orFalse()) {
                            // The reset count is posted to the tooltip's message queue rather than
                            // set at once, unlike the filter count.
                            tooltip?.post {
                                fabToolTipListener?.setFabTooltipResetShownCount()
                            }
                            show(context, R.string.fab_tooltip_reset)
                        }
                    }
                    State.FILTER -> {
                        if (fabToolTipListener?.shouldDisplayFiltersSortTooltip().orFalse()) {
                            fabToolTipListener?.setFabTooltipSortShownCount()
                            show(context, R.string.fab_tooltip_filter_and_sort)
                        }
                    }
                }
                // The pending request is dropped once it has been evaluated, even if the listener
                // refused to show it.
                newDelayedState = null
            }
        }

        delayedState = newDelayedState
    }

    fun showIfNeededForFilter(isFabExpanded: Boolean, userHasInteractedWithFilters: Boolean) {
        showIfNeeded(
            state = State.FILTER,
            isFabExpanded = isFabExpanded,
            userHasInteractedWithFilters = userHasInteractedWithFilters
        )
    }

    fun showIfNeededForReset(isFabExpanded: Boolean, userHasInteractedWithFilters: Boolean, ignoreOrder: Boolean? = false) {
        showIfNeeded(
            state = State.RESET,
            isFabExpanded = isFabExpanded,
            ignoreOrder = ignoreOrder,
            userHasInteractedWithFilters = userHasInteractedWithFilters
        )
    }

    fun triggerDelayedFabTooltip(userHasInteractedWithFilters: Boolean, isFabExpanded: Boolean) {
        // Replays with ignoreOrder left false, so a pending RESET cannot show through this path.
        delayedState?.let { state ->
            showIfNeeded(
                state = state,
                isFabExpanded = isFabExpanded,
                userHasInteractedWithFilters = userHasInteractedWithFilters)
        }
    }

    fun triggerDelayedFabTooltipOnLoad(userHasInteractedWithFilters: Boolean, isFabExpanded: Boolean) {
        // Passes ignoreOrder = true, which lets a pending RESET show.
        delayedState?.let { state ->
            showIfNeeded(
                state = state,
                isFabExpanded = isFabExpanded,
                ignoreOrder = true,
                userHasInteractedWithFilters = userHasInteractedWithFilters)
        }
    }

    /**
     * Removes the pending dismiss callback before dropping the handler, so no hide runs after
     * this.
     */
    fun clear() {
        fabToolTipListener = null
        fab = null
        speedDial = null
        tooltip = null
        tooltipText = null
        context = null

        timerRunnable?.let { runnable ->
            timerHandler?.removeCallbacks(runnable)
        }

        timerHandler = null
        timerRunnable = null
    }

    enum class State {
        FILTER,
        RESET,
    }

    companion object {
        private const val DEFAULT_START_OFFSET = 1L
        /**
         * Time in milliseconds before a shown tooltip hides itself.
         */
        private const val FAB_TOOLTIP_DISMISS_DELAY = 3000L
    }
}
