/*
 * Contract for getting a PlaceholderListing of T, with the page size chosen per call.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list;

import com.dranelix.android.base.ui.livedata.products.PlaceholderListing;

public interface ProductListPlaceholderRepository<T> {

    PlaceholderListing<T> products(final int pageSize);

}
