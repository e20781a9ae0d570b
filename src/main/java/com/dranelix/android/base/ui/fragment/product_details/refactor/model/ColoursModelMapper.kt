package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.isEipProduct
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/**
 * The colours section: the product's colours, the selected one chosen. EIP preview colours are
 * offered only to EIP customers (the session tells).
 */
class ColoursModelMapper @Inject constructor(private val appSessionStore: AppSessionStore) : ModelMapper {

    fun get(details: ProductDetails): ProductDetailsColours {
        val selected = details.colours.getOrNull(details.getSelectedColourPosition())
        val colours = details.colours.filter { it == selected || !it.isEipProduct() || appSessionStore.isEip() }
        return ProductDetailsColours(colours, colours.indexOf(selected).coerceAtLeast(0))
    }
}
