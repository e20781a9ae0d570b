/*
 * SectionEvents holding a single Int position; equality compares that value alone.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

data class OnGalleryPageSelected(val position: Int): SectionEvents()
