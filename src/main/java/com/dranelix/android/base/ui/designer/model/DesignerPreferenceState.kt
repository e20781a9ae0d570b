package com.dranelix.android.base.ui.designer.model

/** Whether a designer is among the user's favourites, or the change is still in progress. */
enum class DesignerPreferenceState {
    ADDED,
    DELETED,
    LOADING;

    companion object {
        @JvmStatic
        fun of(isFavourite: Boolean): DesignerPreferenceState = if (isFavourite) ADDED else DELETED
    }
}
