/*
 * Gender of the fit profile; a new UserProfile defaults to WOMAN.
 */
package com.obrario.fitanalytics.sdk.model

enum class Gender {
    WOMAN,
    MAN
}
