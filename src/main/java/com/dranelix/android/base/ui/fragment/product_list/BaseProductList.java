/*
 * Contract for a product list definition: a key, a title resource, request parameters and a view
 * type, plus checks for path segments, date windows and whether login is required.
 */
package com.dranelix.android.base.ui.fragment.product_list;

import com.dranelix.android.base.ui.productlist.presentation.request.ProductListParameters;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.core.resources.StringResource;

import java.util.List;

public interface BaseProductList {
    String getKey();

    StringResource getTitle();

    ProductListParameters getParameters();

    ViewType getViewType();

    boolean matchesSegments(List<String> pathSegments);

    boolean isBeforeDate();

    boolean isAfterDate();

    boolean requiresLogin();
}
