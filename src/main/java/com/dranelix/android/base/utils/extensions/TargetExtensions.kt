/*
 * A category target carrying both visibility dates shows only while today lies between them; every
 * other target always shows.
 */
package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.Target
import java.util.Date

fun Target.isVisible(): Boolean {
    (this as? CategoryTarget)?.let {
        if (it.visibility?.startDate != null && it.visibility?.endDate != null)
            return Date().isBetween(it.visibility?.startDate as Date, it.visibility?.endDate as Date)
    }
    return true
}
