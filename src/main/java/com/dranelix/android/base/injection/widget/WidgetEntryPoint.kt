package com.dranelix.android.base.injection.widget

import com.dranelix.android.base.ui.widget.viewmodel.WidgetViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** How the home-screen widget, which Hilt does not inject, reaches its view model. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetEntryPoint {
    fun getWidgetViewModel(): WidgetViewModel
}
