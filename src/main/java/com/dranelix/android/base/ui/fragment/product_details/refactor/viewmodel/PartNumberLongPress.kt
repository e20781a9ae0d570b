/*
 * Event whose only payload is a single part number string.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class PartNumberLongPress(val partNumber: String) : SectionEvents()
