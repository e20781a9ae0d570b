package com.dranelix.android.base.ui.widget.receiver

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.dranelix.android.base.ui.widget.screens.YnapWidget

/** The home-screen widget's receiver: the system's updates, resizes and removals reach [YnapWidget] through it. */
class YnapWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = YnapWidget()
}
