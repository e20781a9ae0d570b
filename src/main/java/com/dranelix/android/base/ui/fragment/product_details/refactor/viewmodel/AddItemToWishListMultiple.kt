/*
 * Another field-less SectionEvents singleton, distinct from the single wish list event.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

object AddItemToWishListMultiple: SectionEvents()
