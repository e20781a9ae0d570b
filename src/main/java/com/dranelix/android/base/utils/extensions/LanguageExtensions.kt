/*
 * Filters languages against the supported_languages_iso resource array, matching by lowercased ISO
 * code; a null list gives an empty one.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.persistence.database.room.entity.Language

fun List<Language>?.filterSupported(): List<Language> = this?.filter { it.isSupported() } ?: emptyList()

fun Language.isSupported() = ApplicationResourceUtils.getResources()
    .getStringArray(R.array.supported_languages_iso)
    .contains(this.iso.toLowerCase())
