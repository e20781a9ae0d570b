package com.dranelix.android.base.ui.view.speeddial

import androidx.annotation.DrawableRes
import com.dranelix.core.resources.StringResource

/** One option of the list's filter speed dial: its label, its icon and the event a tap sends. */
data class SpeedDialFilterOption(
    val label: StringResource,
    @DrawableRes val icon: Int,
    val event: SpeedDialEvent
)
