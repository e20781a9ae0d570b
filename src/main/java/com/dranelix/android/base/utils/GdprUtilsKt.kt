/*
 * A field is marketing if its key starts with marketing in any case, it is required and it has
 * statements.
 */
@file:JvmName("GdprUtilsKt")

package com.dranelix.android.base.utils

import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.obrario.gdpr.pojo.Field

fun Field.isMarketing(key: String) = key.startsWith("marketing", true) && this.legalStatements.isNotNullOrEmpty() && required == true
