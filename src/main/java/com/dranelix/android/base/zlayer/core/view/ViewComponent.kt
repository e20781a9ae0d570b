package com.dranelix.android.base.zlayer.core.view

/**
 * A screen built from a layout: [setup] prepares its views, [observeState] starts following
 * the state it shows.
 */
interface ViewComponent {
    val layoutRes: Int

    fun setup() {}

    fun observeState() {}
}
