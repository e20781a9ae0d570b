/*
 * Builds the sizes section of the product page from a ProductDetails and also hands out a fixed
 * placeholder item. A feature toggle is read on every call to choose one of the two injected
 * mappers, so flipping the toggle changes the next section built without recreating the factory.
 * Both mappers get the same input: the product's colour list and the index of the selected colour.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesPlaceholder
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizesRecyclerModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizesSpinnerModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/** The sizes section: the spinner form when the SKU spinner is switched on, the recycler form otherwise. */
class SizesFactory @Inject constructor(
    private val mapperSpinner: SizesSpinnerModelMapper,
    private val mapperRecycler: SizesRecyclerModelMapper
) : ItemFactory<ProductDetails, ProductDetailsItem<ViewHolderListener<SectionEvents>>> {

    /**
     * Only the mapper differs between the two branches; the colour list and the selected colour
     * index passed are the same, so switching the toggle changes just the form of the section.
     */
    fun create(input: ProductDetails, countryEntity: CountryEntity? = null): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        if (FeatureToggleUtils.useSkuSpinner()) mapperSpinner.get(input.colours, input.getSelectedColourPosition())
        else mapperRecycler.get(input.colours, input.getSelectedColourPosition())

    /**
     * Returns the one shared placeholder object rather than a new instance, so every call yields
     * the same item.
     */
    fun createPlaceholder(): ProductDetailsItem<ViewHolderListener<SectionEvents>> = ProductDetailsSizesPlaceholder
}
