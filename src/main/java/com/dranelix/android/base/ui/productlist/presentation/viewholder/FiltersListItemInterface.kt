package com.dranelix.android.base.ui.productlist.presentation.viewholder

/** A row of the filters screen (a filter section, its placeholder or the price slider). */
interface FiltersListItemInterface
