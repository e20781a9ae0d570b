package com.dranelix.android.base.utils.extensions

import android.content.Context
import com.dranelix.android.base.R
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.Size

/**
 * The size as the selector shows it: the size schema's name before the size ("IT 40"), the size
 * alone without a schema, and "One size" when the sku has no size label.
 */
fun Size.getSizeLabel(context: Context, sizeSchema: Attribute?): String {
    if (labelSize.isBlank()) return context.getString(R.string.one_size)
    val schema = sizeSchema?.values?.firstOrNull()?.label?.takeIf { it.isNotBlank() }
    return if (schema != null) "$schema $labelSize" else labelSize
}
