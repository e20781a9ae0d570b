package com.dranelix.android.base.ui.productlist.presentation.model

/** The favourite-category icon's state: shown as the category's favourite state, or dimmed while it changes. */
enum class FavouriteCategoryState {
    DEFAULT,
    LOADING
}
