package com.dranelix.analytics.constants

/**
 * Where the button that moved an item sits (sent by its name).
 */
enum class CTAPosition {
    MoveToWishlist,
    PDP,
    RemoveAllFromBasket,
    RemoveFromBasket
}
