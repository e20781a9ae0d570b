@file:JvmName("ColourAvailabilityExtensions")

package com.dranelix.domain.productdetails.extensions

import com.obrario.sdk.product.model.Colour

/** A colour that can't be bought online: sold out online or not stocked online at all. */
fun Colour.isUnavailable(): Boolean = soldOutOnline || notStockedOnline
