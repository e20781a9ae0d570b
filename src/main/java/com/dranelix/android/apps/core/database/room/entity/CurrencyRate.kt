/*
 * Room entity mapping a currency ISO code to its rate.
 */
package com.dranelix.android.apps.core.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rates")
data class CurrencyRate(@PrimaryKey val currencyIso: String, val rate: Float)
