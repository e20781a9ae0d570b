package com.dranelix.domain.gdpr.coremedia

/** The CMS layout variants of a placeholder target: the value is the variant's name as the CMS sends it. */
enum class LayoutVariantTarget(val value: String) {
    TARGET_NATIVE_COPY("target-native-copy")
}
