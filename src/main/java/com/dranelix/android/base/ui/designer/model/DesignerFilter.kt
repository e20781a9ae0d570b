package com.dranelix.android.base.ui.designer.model

/** Which designers the designers screen lists: all of them or the user's favourites. */
enum class DesignerFilter {
    ALL,
    FAVOURITES
}
