package com.dranelix.android.base.utils

/**
 * Width-to-height ratios of the app's pictures: product shots are portrait, 3:4.
 */
enum class Ratio(val value: Float?) {
    PRODUCT(0.75f)
}
