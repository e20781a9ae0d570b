/*
 * Turns a sorted list of sub-categories into one tab provider per category, in the same order.
 * Each provider uses the category name as its tab title. It builds a product list fragment for the
 * category id and passes on the onSale flag given when the factory was created.
 */
package com.dranelix.android.apps.ui.presenter.subcategories.legacy;

import android.support.v4.app.Fragment;

import com.dranelix.android.apps.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class SubCategoriesTabOldFragmentFactory {

    private final boolean onSale;

    SubCategoriesTabOldFragmentFactory(boolean onSale) {
        this.onSale = onSale;
    }

    public List<TabFragmentProvider> getProviders(final ArrayList<Category> subCategories) {
        return getCommonTabFragmentProviders(subCategories);
    }

    private LinkedList<TabFragmentProvider> getCommonTabFragmentProviders(final ArrayList<Category> subCategories) {
        final LinkedList<TabFragmentProvider> tabFragmentProviders = new LinkedList<>();
        for (int i = 0; i < subCategories.size(); i++) {
            final Category item = subCategories.get(i);
            // Each provider captures its own item, so each tab refers to its own category. The
            // fragment is built only when getFragment is called, and each call creates a new
            // instance.
            tabFragmentProviders.add(i, new TabFragmentProvider() {
                @Override
                public Fragment getFragment() {
                    // The id is turned into a string because the product list fragment takes the
                    // category id as text.
                    return ViewFactory.ProductList.newInstanceByCategory(Integer.toString(item.getId()), item.getName(), onSale);
                }

                @Override
                public String getTitle() {
                    return item.getName();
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
