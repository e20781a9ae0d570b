package com.dranelix.persistence.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An exchange rate to the currency of [currencyIso], as last fetched. */
@Entity(tableName = "rates")
data class CurrencyRate(@PrimaryKey val currencyIso: String, val rate: Float)
