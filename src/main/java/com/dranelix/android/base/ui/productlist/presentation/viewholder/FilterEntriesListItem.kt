package com.dranelix.android.base.ui.productlist.presentation.viewholder

/** A row of one filter section's entries screen. */
interface FilterEntriesListItem
