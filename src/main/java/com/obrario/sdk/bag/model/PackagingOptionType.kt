package com.obrario.sdk.bag.model

/** How an order is packed: the standard box or the signature gift packaging. */
enum class PackagingOptionType {
    BASIC,
    SIGNATURE
}
