/*
 * Inflates a bottom navigation bar with a catalog divider, then places the divider using the
 * window positions of the bar's last two items, or its first two in right-to-left layouts.
 * adjustDividerPosition posts its work to the navigation view, so sizes and locations are read
 * after layout. It then rewrites the divider's vertical bias through a ConstraintSet and shows the
 * divider. The divider and the bar are exposed through read-only getters.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewBottomNavigationDividerBinding
import com.dranelix.android.ui.extension.ContextExtensions

class BottomNavigationDividerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBottomNavigationDividerBinding.inflate(LayoutInflater.from(context), this, true)

    fun adjustDividerPosition() {
        binding.navigation.post {
            val navigationViewPositionArray = IntArray(2)
            binding.navigation.getLocationInWindow(navigationViewPositionArray)
            val navigationViewPosition = navigationViewPositionArray[0]
            // The bar's first child is taken as the container of item views. If that child is
            // missing, is not a ViewGroup, or holds fewer than two items, the divider is left as
            // it was.
            if (binding.navigation.childCount < 1) {
                return@post
            }
            val navigationChildView = binding.navigation.getChildAt(0)
            val navigationItemContainer = navigationChildView as? ViewGroup ?: return@post
            val childCount = navigationItemContainer.childCount
            if (childCount < 2) {
                return@post
            }
            val leftItemPosition = if (ContextExtensions.isRTL(context)) 0 else childCount - 2
            val rightItemPosition = if (ContextExtensions.isRTL(context)) 1 else childCount - 1

            navigationItemContainer.getChildAt(leftItemPosition).getLocationInWindow(navigationViewPositionArray)
            val leftItemPositionX = navigationViewPositionArray[0]

            navigationItemContainer.getChildAt(rightItemPosition).getLocationInWindow(navigationViewPositionArray)
            val rightItemPositionX = navigationViewPositionArray[0]

            // This adds the left item's x to the right item's right edge, so halving it gives the
            // midpoint of the pair. Example: a bar at x=0 with width 1000 and items at x=600 and
            // x=800 with width 200 give (600+800+200)/2 = 800, and a bias of 0.5*800/500 = 0.8.
            val middleOfTwoItems = leftItemPositionX + rightItemPositionX + navigationItemContainer.getChildAt(rightItemPosition).measuredWidth
            val differenceBetweenMiddleOfItemsAndNavigationLeft = middleOfTwoItems / 2 - navigationViewPosition
            val verticalBias = (DIVIDER_VIEW_SIZE * differenceBetweenMiddleOfItemsAndNavigationLeft) / (binding.navigation.measuredWidth / 2)

            // A bias outside 0..1 returns early, so neither the constraint nor the divider's
            // visibility changes.
            if (verticalBias < 0 || verticalBias > 1) return@post

            ConstraintSet().apply {
                clone(binding.root)
                setVerticalBias(R.id.navigation_catalog_divider, verticalBias)
                applyTo(binding.root)
            }

            binding.navigationCatalogDivider.visibility = View.VISIBLE
        }
    }

    val divider: View
        get() = binding.navigationCatalogDivider

    val navigation: BottomNavigationView
        get() = binding.navigation

    companion object {
        private const val DIVIDER_VIEW_SIZE = 0.5F
    }
}
