package com.dranelix.android.base.ui.view

/**
 * A form spinner's dropdown closed, leaving [selectedItem] at [position] chosen.
 */
class OnSpinnerClosed(
    val position: Int,
    val selectedItem: Any?
) : FormEvent()
