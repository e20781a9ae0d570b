package com.dranelix.persistence.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search the user ran or a suggestion they picked, kept for the search history: what was
 * searched and, by [type], the product, designer or category it led to.
 */
@Entity(tableName = "searches")
data class Search(
    @PrimaryKey val identifier: String,
    val name: String,
    val searchTerm: String?,
    val groupPosition: Int?,
    val categoryId: String? = null,
    val seoUrlKeyword: String? = null,
    val childCategory: String? = null,
    val childDesigner: String? = null,
    val designerId: String? = null,
    val partNumber: String? = null,
    val imageUrl: String? = null,
    val imageTemplate: String? = null,
    val imageViews: List<String>? = null,
    val type: SearchType
)
