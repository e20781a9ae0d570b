package com.dranelix.android.base.utils

/**
 * What a gallery item shows: a product image or a product video.
 */
enum class MediaType {
    IMAGE,
    VIDEO
}
