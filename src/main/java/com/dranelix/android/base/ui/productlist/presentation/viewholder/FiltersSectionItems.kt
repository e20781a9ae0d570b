package com.dranelix.android.base.ui.productlist.presentation.viewholder

import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.product.model.facets.Facet

/** The kinds of rows of the filters screen, by their view type. */
enum class FiltersViewType { Section, Slider, Placeholder }

/** A filter section: opens its entries; [selection] names what it selects, null when nothing. */
data class FiltersSectionItem(val filter: ListFilter, val title: StringResource, val selection: String?) : FiltersListItemInterface

/** The price facet, shown as a range slider. */
data class FiltersPriceSliderItem(val filter: ListFilterFacets, val facet: Facet.PriceFacet) : FiltersListItemInterface

/** A row shown while the sections load. */
data class FiltersPlaceholderItem(val index: Int) : FiltersListItemInterface
