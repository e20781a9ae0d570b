/*
 * Turns an ordered list of categories into tab providers in the same order. Each provider titles
 * its tab with the category label and builds a product-list page for the category's URL keyword
 * and the sale flag.
 */
package com.dranelix.android.apps.ui.presenter.subcategories;

import android.support.v4.app.Fragment;

import com.dranelix.android.apps.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.apps.utils.ViewType;
import com.obrario.sdk.product.model.Category;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SubCategoriesTabNewFragmentFactory {

    private final boolean onSale;

    /*package*/ SubCategoriesTabNewFragmentFactory(boolean onSale) {
        this.onSale = onSale;
    }

    public List<TabFragmentProvider> getProviders(ArrayList<Category> subCategories) {
        return getCommonTabFragmentProviders(subCategories);
    }

    private LinkedList<TabFragmentProvider> getCommonTabFragmentProviders(ArrayList<Category> subCategories) {
        final LinkedList<TabFragmentProvider> tabFragmentProviders = new LinkedList<>();

        for (int i = 0; i < subCategories.size(); i++) {
            final Category item = subCategories.get(i);

            // Index i always equals the list size here, so this appends, and an empty input gives
            // an empty list. item is fixed per loop pass, so each provider keeps its own category.
            tabFragmentProviders.add(i, new TabFragmentProvider() {
                @Override
                public Fragment getFragment() {
                    // Called on each request for the page, passing null as the second argument.
                    return ProductListFragmentNewFactory.newInstanceByCategoryKey(item.getUrlKeyword(), null, onSale);
                }
                @Override
                public String getTitle() {
                    return item.getLabel();
                }
                @Override
                public ViewType getViewType() {
                    return ViewType.UNUSED;
                }
            });
        }

        return tabFragmentProviders;
    }

}
