/*
 * Each setter stores its value and then repaints every dot, so the total, current page and colours
 * may be set in any order and the dots always show the latest values.
 */
package com.dranelix.android.base.ui.view.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Page indicator of the gallery: one dot per page, the current page's in the selected colour. */
class GalleryViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The dot at this index gets the selected colour. An index outside the dot range leaves every
     * dot unselected, and the value is kept when setTotal rebuilds the dots.
     */
    private var current = 0
    @ColorRes private var colourSelected = android.R.color.white
    @ColorRes private var colourUnselected = android.R.color.darker_gray

    init {
        orientation = HORIZONTAL
    }

    fun setTotal(total: Int) {
        removeAllViews()
        // Dots are square, DOT_SIZE_DP converted to pixels and truncated: at density 2.0 each is
        // 12 px, with 6 px margins on each side, so neighbouring dots are 12 px apart.
        val size = (DOT_SIZE_DP * resources.displayMetrics.density).toInt()
        repeat(total) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        paintDots()
    }

    /** One dot per item of the gallery's pages. */
    fun setItems(items: List<*>) {
        setTotal(items.size)
    }

    fun setCurrent(current: Int) {
        this.current = current
        paintDots()
    }

    fun setColourSelected(@ColorRes colour: Int) {
        colourSelected = colour
        paintDots()
    }

    fun setColourUnselected(@ColorRes colour: Int) {
        colourUnselected = colour
        paintDots()
    }

    private fun paintDots() {
        for (index in 0 until childCount) {
            getChildAt(index).setBackgroundColor(ContextCompat.getColor(context, if (index == current) colourSelected else colourUnselected))
        }
    }

    private companion object {
        const val DOT_SIZE_DP = 6
    }
}
