/*
 * List configuration carrying only an item count, compared by value.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

data class PlaceholderListConfiguration(val count: Int) : ListConfiguration()
