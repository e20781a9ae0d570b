package com.dranelix.android.base.utils.coremedia

/**
 * A category of the shop's category page as the CMS lays it out: the category it opens (id,
 * name, url and SEO segment), its layout variant, how many products it shows, its picture and
 * text colour. Placeholder entries stand for categories still loading (the category page marks
 * them isFake, the legacy one isPlaceHolder).
 */
data class CoreMediaCategory(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null,
    var seoSegment: String? = null,
    var layoutVariant: String? = null,
    var numberOfVisibleProducts: Int? = null,
    var imageUrl: String? = null,
    var textColor: String? = null,
    val isFake: Boolean = false,
    val isPlaceHolder: Boolean = false,
) {
    val placeholder: Boolean get() = isFake || isPlaceHolder
}
