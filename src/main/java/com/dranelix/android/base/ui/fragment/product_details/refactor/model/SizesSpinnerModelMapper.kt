package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.product.model.Colour
import javax.inject.Inject

/** The spinner form of the sizes section: one entry per colour, the selected colour's shown. */
class SizesSpinnerModelMapper @Inject constructor(
    private val brand: Brand,
    private val contactsModelMapper: ContactsModelMapper
) : ModelMapper {

    fun get(colours: List<Colour>, selectedColourPosition: Int): ProductDetailsSizesSpinner =
        ProductDetailsSizesSpinner(colours.map { ProductDetailsSizesSpinner.Sizes(it) }, selectedColourPosition)
}
