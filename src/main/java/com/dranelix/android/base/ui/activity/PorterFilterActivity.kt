/*
 * Presents a filter screen that opens with a circular reveal growing from a point passed in the
 * launch intent, and closes by shrinking the circle back to that point. onCreate stores the point
 * in revealX and revealY. On a fresh launch with both extras, it hides the root view until layout
 * so that revealActivity can measure it; otherwise it shows the root view at once. Back presses
 * and outside callers use close, which plays the shrinking animation and finishes only after it
 * ends.
 */
package com.dranelix.android.base.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.porter.webview.PorterFilterFragment
import com.dranelix.android.base.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PorterFilterActivity : Hilt_PorterFilterActivity() {

    /**
     * Centre of both reveal animations, in rootLayout coordinates; each is 0 when its extra is
     * missing.
     */
    private var revealX: Int = 0
    private var revealY: Int = 0

    /**
     * The view both animations clip; onCreate must assign it before revealActivity or close runs.
     */
    private lateinit var rootLayout: View

    /**
     * Needs measured width and height. For example, a 1080x1920 layout grows from half of
     * fab_width to 1920 * 1.1 = 2112 px, enough to cover the corners.
     */
    private fun revealActivity() {
        //Uses the larger side of the layout, slightly enlarged, as the boundary of the final reveal
        val finalRadius = kotlin.math.max(rootLayout.width, rootLayout.height) * ANIMATION_RADIUS_MULTIPLIER
        //Gets the radius in px of the FAB
        val circularStartRadius: Int = resources.getDimension(R.dimen.fab_width).toInt() / 2
        //Creates the reveal animation
        ViewAnimationUtils.createCircularReveal(rootLayout, revealX, revealY, circularStartRadius.toFloat(), finalRadius).apply {
            duration = resources.getInteger(R.integer.animationSpeed).toLong()
            interpolator = AccelerateInterpolator()
            // The root view was made INVISIBLE in onCreate, so it has to be shown before the
            // reveal starts.
            rootLayout.visibility = View.VISIBLE
            start()
        }
    }

    fun close() {
        //Uses the larger side of the layout, slightly enlarged, as the starting radius of the reveal
        val finalRadius = (kotlin.math.max(rootLayout.width, rootLayout.height) * ANIMATION_RADIUS_MULTIPLIER)
        //Creates the reveal animation
        ViewAnimationUtils.createCircularReveal(rootLayout, revealX, revealY, finalRadius, 0f).apply {
            // Closing uses this fixed duration, while opening uses the animationSpeed resource.
            duration = ANIMATION_CIRCULAR_REVEAL_DURATION
            addListener(
                object : AnimatorListenerAdapter() {
                    // Animator listener to know when the animation is over
                    override fun onAnimationEnd(animation: Animator) {
                        // Hides the view after the end of the animation
                        rootLayout.visibility = View.INVISIBLE
                        // Finishing here, not right after start, keeps the activity alive until
                        // the circle has fully shrunk.
                        finish()
                    }
                }
            )
            start()
        }
    }

    override fun getMainFragment(): AbstractBaseFragment {
        return PorterFilterFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turns off the default window transition so that only the circular reveal is seen.
        overridePendingTransition(0, 0)

        rootLayout = requireViewById(R.id.base_wrapper)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // The reveal plays only on first creation; after recreation, savedInstanceState is
        // non-null and the screen appears at once.
        if (savedInstanceState == null && intent.hasExtra(FAB_REVEAL_X) && intent.hasExtra(FAB_REVEAL_Y)) {
            rootLayout.visibility = View.INVISIBLE
            revealX = intent.getIntExtra(FAB_REVEAL_X, 0)
            revealY = intent.getIntExtra(FAB_REVEAL_Y, 0)

            // Defers the reveal until layout, when rootLayout has a real size to compute the
            // radius from.
            ViewUtils.autoOnGlobalLayoutListener(rootLayout) { revealActivity() }
        } else {
            rootLayout.visibility = View.VISIBLE
            // The point is still read so that close() shrinks towards it; without the extras, the
            // circle collapses to the top-left corner (0, 0).
            revealX = intent.getIntExtra(FAB_REVEAL_X, 0)
            revealY = intent.getIntExtra(FAB_REVEAL_Y, 0)
        }

        // Replaces the immediate finish on back with the closing animation; the callback is tied
        // to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close()
            }
        })
    }

    override fun onDestroy() {
        finish()
        super.onDestroy()
    }

    companion object {

        const val FILTER_REQUEST_CODE = 333
        const val SELECTED_CATEGORY = "SELECTED_CATEGORY"
        const val RESULT_RESET = 4

        const val FAB_REVEAL_X = "EXTRA_FAB_REVEAL_X"
        const val FAB_REVEAL_Y = "EXTRA_FAB_REVEAL_Y"
        private const val ANIMATION_RADIUS_MULTIPLIER = 1.1f
        private const val ANIMATION_CIRCULAR_REVEAL_DURATION = 400L
    }
}
