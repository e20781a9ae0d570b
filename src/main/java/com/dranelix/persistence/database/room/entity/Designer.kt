package com.dranelix.persistence.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A designer of the catalogue, with its badge, list keywords and product counts. */
@Entity(tableName = "designers")
data class Designer(
    @PrimaryKey val id: Long,
    val label: String,
    val badge: String,
    val urlKeyword: String,
    val saleUrlKeyword: String,
    val fullPriceCount: Int,
    val onSaleCount: Int
)
