package com.dranelix.android.base.ui.view.speeddial

/** What tapping a speed dial option asks the list to do. */
sealed class SpeedDialEvent {
    /** Sort the list by the sort option with this key. */
    data class SortOptionClicked(val key: String) : SpeedDialEvent()
}
