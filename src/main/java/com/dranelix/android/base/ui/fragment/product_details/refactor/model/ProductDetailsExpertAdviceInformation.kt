package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.core.resources.StringResource

/** The expert-advice panel's message and, when a shopper can be called, the call button's text. */
data class ProductDetailsExpertAdviceInformation(
    val description: StringResource,
    val callText: StringResource?
)
