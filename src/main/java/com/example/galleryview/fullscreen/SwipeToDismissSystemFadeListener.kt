package com.example.galleryview.fullscreen

import android.app.Activity
import android.graphics.Color
import kotlin.math.roundToInt

/**
 * Fades the activity's status and navigation bars as the content is dragged away, and closes the
 * activity once the drag dismisses it.
 */
internal class SwipeToDismissSystemFadeListener(private val activity: Activity) : DragDismissListener {

    private val statusBarAlpha = Color.alpha(activity.window.statusBarColor)
    private val navigationBarAlpha = Color.alpha(activity.window.navigationBarColor)

    override fun onDrag(dragFraction: Float, dragTo: Float, percentDragAlpha: Float, percentDragScale: Float) {
        val window = activity.window
        window.statusBarColor = withAlpha(window.statusBarColor, statusBarAlpha, percentDragAlpha)
        window.navigationBarColor = withAlpha(window.navigationBarColor, navigationBarAlpha, percentDragAlpha)
    }

    override fun onDismissed() {
        activity.finishAfterTransition()
    }

    private fun withAlpha(color: Int, restAlpha: Int, fraction: Float): Int =
        Color.argb((restAlpha * fraction.coerceIn(0f, 1f)).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
}
