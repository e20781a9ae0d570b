/*
 * Holds the editorial feed as the API returns it, for both the landing and the category endpoints;
 * the sections mapping turns these into the app's Sections, Section and EditorialItem types.
 */
package com.dranelix.porterdigital.pojo

/** The editorial feed as the API sends it. */
data class InternalSectionsResponse(
    val id: String,
    val name: String,
    val brand: String,
    val date: Long,
    val metadata: InternalPageMetadata,
    val sections: List<InternalSection>
)

/**
 * Page-level metadata; Sections has matching title, description and keywords fields.
 */
data class InternalPageMetadata(val title: String, val description: String, val keywords: String)

/** A section: a single story (no items) or the articles of its type. */
data class InternalSection(
    val position: Int,
    val sectionType: String,
    val sectionTitle: String,
    val sectionSubtitle: String,
    val story: InternalStory,
    val items: List<InternalArticles>?
)

/**
 * A story carries no pids, unlike InternalArticles, and its body text field is bodysell, not
 * bodySell.
 */
data class InternalStory(
    val id: String,
    val brand: String,
    val name: String,
    val headline: String,
    val bodysell: String,
    val metadata: InternalArticleMetadata,
    val tags: List<String>
)

/**
 * pids is nullable, so an article may come without products.
 */
data class InternalArticles(
    val id: String,
    val brand: String,
    val name: String,
    val headline: String,
    val bodySell: String,
    val metadata: InternalArticleMetadata,
    val tags: List<String>,
    val pids: List<String>?
)

/**
 * Shared by stories and articles; EditorialItem has a field for each of these values.
 */
data class InternalArticleMetadata(
    val title: String,
    val description: String,
    val date: Long,
    val articleId: String,
    val slug: String,
    val heroImage: String,
    /** Who the article features ("<headline> with <feature>"), when it features someone. */
    val feature: String?,
    val category: InternalCategory,
    val franchise: InternalFranchise,
    val sponsor: InternalSponsor?,
    val images: List<InternalImageTypes>
)

/**
 * MapInternalCategoryFunction turns this into a Category.
 */
data class InternalCategory(val name: String)

/**
 * MapInternalFranchiseFunction turns this into a Franchise.
 */
data class InternalFranchise(val name: String)

/**
 * MapInternalSponsorFunction turns this into a Sponsor.
 */
data class InternalSponsor(val name: String)

/**
 * One picture, listed once for each device variant, like Image.
 */
data class InternalImageTypes(val types: List<InternalImageType>)

/**
 * Matches Type, which derives portrait, square or landscape from width and height.
 */
data class InternalImageType(val device: String, val url: String, val width: Int, val height: Int)
