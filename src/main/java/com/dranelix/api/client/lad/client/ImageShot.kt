package com.dranelix.api.client.lad.client

/** The views a product is photographed in, by the code the catalogue gives each. */
enum class ImageShot(val value: String) {
    IN("in"),
    OU("ou"),
    FR("fr"),
    BK("bk"),
    CU("cu"),
    E6("e6");

    companion object {
        /** The view with this code, in any case; an unknown code is an error. */
        @JvmStatic
        fun from(value: String): ImageShot =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown image shot $value")
    }
}
