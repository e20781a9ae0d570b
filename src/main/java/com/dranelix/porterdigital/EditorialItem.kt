package com.dranelix.porterdigital

import java.io.Serializable

/** An editorial article or story. */
data class EditorialItem(
    val id: String,
    val brand: String,
    val name: String,
    val headline: String,
    val bodySell: String,
    val title: String,
    val description: String,
    val date: Long,
    val articleId: String,
    val slug: String,
    val heroImage: String,
    /** Who the article features, shown as "<headline> with <feature>"; null when nobody. */
    val feature: String?,
    val category: Category,
    val franchise: Franchise,
    val sponsor: Sponsor?,
    val tags: List<String>,
    val images: List<Image>
) : Serializable

data class Category(val name: String) : Serializable

data class Franchise(val name: String) : Serializable

data class Sponsor(val name: String) : Serializable

/** A picture in each of its device variants. */
data class Image(val types: List<Type>) : Serializable

/** One device variant of a picture. */
data class Type(val device: String, val url: String, val width: Int, val height: Int) : Serializable {
    /** The variant's shape, from its size. */
    val isPortrait: Boolean get() = height > width
    val isSquare: Boolean get() = height == width
    val isLandscape: Boolean get() = width > height
}
