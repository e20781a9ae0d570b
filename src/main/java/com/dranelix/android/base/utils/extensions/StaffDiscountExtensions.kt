package com.dranelix.android.base.utils.extensions

import androidx.fragment.app.Fragment
import com.dranelix.android.base.R
import com.obrario.sdk.product.model.Colour

/** The staff discount note for a colour: final sale and sale-exclusive items are left out of it. */
fun Fragment.getStaffDiscountMessage(colour: Colour): String =
    getString(if (colour.isFinalSale || colour.saleExclusive) R.string.product_details_staff_discount_excluded else R.string.product_details_staff_discount)
