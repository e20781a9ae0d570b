package com.dranelix.common.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

/** A bundle of the pairs whose value is not null (null values are left out, not stored). */
fun bundleOfNonNull(vararg pairs: Pair<String, Any?>): Bundle =
    bundleOf(*pairs.filter { it.second != null }.toTypedArray())
