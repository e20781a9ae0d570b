/*
 * Three promo sizes; their ordinals follow declaration order, SMALL being 0.
 */
package com.obrario.sdk.coremedia.contentbypage.model

enum class PromoSize {
    SMALL, MEDIUM, LARGE
}
