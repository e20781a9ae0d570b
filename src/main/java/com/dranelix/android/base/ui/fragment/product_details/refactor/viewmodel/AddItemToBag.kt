/*
 * Stateless singleton SectionEvents: one shared instance that carries no data.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

object AddItemToBag: SectionEvents()
