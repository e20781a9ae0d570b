/*
 * Field-less singleton event, so every use refers to one instance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

object AddItemToWishList: SectionEvents()
