package com.dranelix.android.base.utils.accessibility

import android.content.Context
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import com.dranelix.core.utils.ApplicationUtils

/**
 * The device's accessibility configuration, as analytics and crash reports record it.
 */
object AccessibilityTrackingHelper {

    private const val ACCESSIBILITY_ENABLED = "accessibility_enabled"
    private const val TOUCH_EXPLORATION_ENABLED = "touch_exploration_enabled"
    private const val FONT_SCALE = "font_scale"

    private fun accessibilityManager(): AccessibilityManager? =
        ApplicationUtils.getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    /** True when an accessibility service (a screen reader, switch access, ...) is on. */
    @JvmStatic
    fun isAccessibilityEnabled(): Boolean = accessibilityManager()?.isEnabled == true

    /** Whether accessibility and touch exploration are on, and the font scale in use. */
    @JvmStatic
    fun generateAnalyticsBundle(): Bundle {
        val manager = accessibilityManager()
        return Bundle().apply {
            putString(ACCESSIBILITY_ENABLED, (manager?.isEnabled == true).toString())
            putString(TOUCH_EXPLORATION_ENABLED, (manager?.isTouchExplorationEnabled == true).toString())
            putString(FONT_SCALE, ApplicationUtils.getAppContext().resources.configuration.fontScale.toString())
        }
    }
}
