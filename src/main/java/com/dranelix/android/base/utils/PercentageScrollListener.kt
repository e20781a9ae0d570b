package com.dranelix.android.base.utils

import androidx.annotation.FloatRange
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.core.autoClearedValue
import kotlin.properties.ReadOnlyProperty

/**
 * Creates [PercentageScrollListener] held as an auto-cleared value of the fragment.
 *
 * @param viewId Id of [View] inside RecyclerView item.
 * @param percentageHiddenThreshold Threshold that will trigger visibility event, where `1f` would be the whole
 *      view hidden and `.5f` is more than half of view hidden.
 * @param visibilityChangeListener Listener that is called whenever visibility changes.
 * @param viewHolderProvider Provider for [RecyclerView.ViewHolder] to keep lazy for any instances where there might add
 *      rendering overhead.
 */
fun Fragment.getPercentageScrollListener(
        viewId: Int? = null,
        @FloatRange(from = 0.0, to = 1.0) percentageHiddenThreshold: Float,
        visibilityChangeListener: (visible: Boolean) -> Unit,
        viewHolderProvider: () -> RecyclerView.ViewHolder
): ReadOnlyProperty<Fragment, PercentageScrollListener> = autoClearedValue {
    // Each new instance starts with no known visibility, so its first scroll event always
    // notifies. The parameter name differs here (visibilityChangeListener becomes
    // visibilityChangedListener).
    PercentageScrollListenerImpl(
            viewId = viewId,
            percentageHiddenThreshold = percentageHiddenThreshold,
            visibilityChangedListener = visibilityChangeListener,
            viewHolderProvider = viewHolderProvider
    )
}
