/*
 * SectionEvents pairing an SDK Colour with an Int position; equality compares both.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import com.obrario.sdk.product.model.Colour

data class ColourSelected(val colour: Colour, val position: Int): SectionEvents()
