package com.dranelix.android.base.core.rx.observable.api.pojo.sort

/**
 * One way to sort a product list: its label, the value sent to the API, and whether it is chosen.
 */
data class SortOption(
    val label: String,
    val value: Int,
    var isSelected: Boolean
)
