package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary

/** The designer's name as lists show it: its HTML turned to plain text; null without a name. */
fun ProductSummary.getDesignerNameLabel(): String? = designerName?.let { StringUtils.cleanHtml(it, true) }

fun SkuSummary.getDesignerNameLabel(): String? = designerName?.let { StringUtils.cleanHtml(it, true) }

@get:JvmName("designerNameLabelOf")
val SkuSummary.designerNameLabel: String?
    get() = getDesignerNameLabel()
