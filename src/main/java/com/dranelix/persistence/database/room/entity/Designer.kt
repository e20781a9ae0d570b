package com.dranelix.persistence.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obrario.sdk.designer.model.ProductCounts
import com.obrario.sdk.product.model.Attribute

/** A designer of the catalogue, with its badge, list keywords and product counts. */
@Entity(tableName = "designers")
data class Designer(
    @PrimaryKey val id: Long,
    val label: String,
    val badge: String,
    val urlKeyword: String,
    val saleUrlKeyword: String,
    val fullPriceCount: Int,
    val onSaleCount: Int,
    /** The designer's attributes, its identifier among them; the designers list stores none. */
    val attributes: List<Attribute> = emptyList()
) {
    val productCounts: ProductCounts get() = ProductCounts(onSale = onSaleCount, fullPrice = fullPriceCount)

    /** Whether the designer has products at any price. */
    fun hasPrice(): Boolean = fullPriceCount > 0 || onSaleCount > 0
}
