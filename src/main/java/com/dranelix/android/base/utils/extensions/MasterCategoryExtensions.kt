package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.product.model.MasterCategory

/** The category identifiers of the shop's luxury lines (the names its badges and attributes use). */
private const val LUXURY_WATCHES_IDENTIFIER = "LuxuryWatches"
private const val FINE_JEWELRY_IDENTIFIER = "FineJewelry"

/** The category and the ones under it, top first. */
private fun MasterCategory?.path(): Sequence<MasterCategory> = generateSequence(this) { it.child }

/** Whether the product sits in the luxury watches category, at any level of its category path. */
fun MasterCategory?.isLuxuryWatch(): Boolean = path().any { it.identifier.equals(LUXURY_WATCHES_IDENTIFIER, true) }

/** Whether the product is of a luxury line (luxury watches or fine jewelry), which has its own advisers. */
fun MasterCategory?.isLuxuryCategory(): Boolean =
    isLuxuryWatch() || path().any { it.identifier.equals(FINE_JEWELRY_IDENTIFIER, true) }
