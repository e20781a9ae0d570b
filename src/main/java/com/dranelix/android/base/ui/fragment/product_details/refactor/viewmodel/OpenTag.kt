/*
 * Event whose only payload is one Category value.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import com.obrario.sdk.product.model.Category

data class OpenTag(val category: Category) : SectionEvents()
