/*
 * Names the CMS layouts a collection of content can take. Each constant carries in value the exact
 * string the CMS sends, so a value must stay spelled exactly as the CMS spells it, while the
 * constant's own name can change freely.
 */
package com.dranelix.domain.gdpr.coremedia

/** The CMS layout variants of a collection: the value is the variant's name as the CMS sends it. */
enum class LayoutVariantCollection(val value: String) {
    /**
     * Every value has the form collection- followed by the constant's remaining name, in lower
     * case with hyphens for underscores.
     */
    COLLECTION_BLANK("collection-blank"),
    COLLECTION_HOMEPAGE("collection-homepage"),
    COLLECTION_TAKEOVER("collection-takeover"),
    COLLECTION_COLLECTION("collection-collection"),
    COLLECTION_COLLECTION_LARGE("collection-collection-large"),
    COLLECTION_COLLECTION_SMALL("collection-collection-small"),
    COLLECTION_TWO_COLUMN("collection-two-column"),
    COLLECTION_THREE_COLUMN("collection-three-column"),
    COLLECTION_FOUR_COLUMN_HOMEPAGE("collection-four-column-homepage"),
    COLLECTION_NATIVE_BANNERS("collection-native-banners"),
    COLLECTION_NATIVE_BANNERS_TON("collection-native-banners-ton"),
    /**
     * The native carousel variants differ only by what the carousel holds: items, promotions,
     * stories, tags, takeovers or favourite designers.
     */
    COLLECTION_NATIVE_CAROUSEL_ITEMS("collection-native-carousel-items"),
    COLLECTION_NATIVE_CAROUSEL_PROMOTIONS("collection-native-carousel-promotions"),
    COLLECTION_NATIVE_CAROUSEL_STORIES("collection-native-carousel-stories"),
    COLLECTION_NATIVE_CAROUSEL_TAGS("collection-native-carousel-tags"),
    COLLECTION_NATIVE_CAROUSEL_TAKEOVERS("collection-native-carousel-takeovers"),
    COLLECTION_NATIVE_FAVOURITE_DESIGNERS_CAROUSEL("collection-native-favourite-designers-carousel"),
    COLLECTION_NATIVE_EXPERIMENTATION("collection-native-experimentation"),
    COLLECTION_NATIVE_MUTUALLY_EXCLUSIVE("collection-native-mutually-exclusive")
}
