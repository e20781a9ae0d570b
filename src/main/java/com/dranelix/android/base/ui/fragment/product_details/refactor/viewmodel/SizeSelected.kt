/*
 * Event pairing a part number with an Int index; nothing here enforces bounds on the index.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class SizeSelected(val partNumber: String, val index: Int) : SectionEvents()
