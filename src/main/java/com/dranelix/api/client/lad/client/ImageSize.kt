package com.dranelix.api.client.lad.client

/** The sizes product pictures come in: large for dense screens, medium otherwise. */
enum class ImageSize(val value: String) {
    L("l"),
    M2("m2")
}
