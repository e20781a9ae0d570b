package com.dranelix.domain.utils

/** The product recommendation lists a product page shows. */
enum class Recommendations {
    WEAR_IT_WITH,
    YOU_MAY_ALSO_LIKE
}
