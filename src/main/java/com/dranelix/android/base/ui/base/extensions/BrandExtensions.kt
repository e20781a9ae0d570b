/*
 * Maps each Brand to its logo drawable and its display-name string. Both whens list the brands
 * without an else, so a new Brand constant must be added here as well.
 */
package com.dranelix.android.base.ui.base.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranelix.android.base.R
import com.dranelix.api.client.core.env.Brand

/** The brand's logo. */
@get:DrawableRes
val Brand.image: Int
    get() = when (this) {
        Brand.NAP -> R.drawable.ic_logo_nap
        Brand.MRP -> R.drawable.ic_logo_mrp
        Brand.TON -> R.drawable.ic_logo_ton
    }

/** The brand's name as shown to the user. */
@StringRes
fun Brand.getName(): Int = when (this) {
    Brand.NAP -> R.string.brand_name_nap
    Brand.MRP -> R.string.brand_name_mrp
    Brand.TON -> R.string.brand_name_ton
}
