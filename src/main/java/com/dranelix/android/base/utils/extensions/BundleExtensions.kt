/*
 * Casts the stored value to C; a wrong type, or null with non-null C, throws.
 */
package com.dranelix.android.base.utils.extensions

import android.os.Bundle

object BundleExtensions {
    inline fun <reified C> Bundle.getSerializable(key: String): C {
        return getSerializable(key) as C
    }
}
