/*
 * Gives the rate of the first entry whose ISO code matches exactly, or null when none matches.
 */
@file:JvmName("CurrencyRateExtensions")

package com.dranelix.android.base.utils.extensions

import com.dranelix.persistence.database.room.entity.CurrencyRate

fun List<CurrencyRate>.getRate(iso: String) = firstOrNull { rate -> rate.currencyIso == iso }?.rate
