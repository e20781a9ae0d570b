package com.dranelix.android.apps.ui.presenter.subcategories;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Returns tab providers for a given list of {@link Category} items.
 */
class SubCategoriesTabFragmentFactory {
    /**
     * Passed to every product list fragment these tabs create.
     */
    private final boolean onSale;

    SubCategoriesTabFragmentFactory(boolean onSale) {
        this.onSale = onSale;
    }

    public List<TabFragmentProvider> getProviders(ArrayList<Category> subCategories) {
        return getCommonTabFragmentProviders(subCategories);
    }

    /**
     * Return a list of {@link TabFragmentProvider} items corresponding to the same size as the given list of {@link Category}
     * ones, providing a fragment for a corresponding position.
     *
     * @return a list of {@link TabFragmentProvider} items in the same order as the given {@link Category} ones.
     */
    private LinkedList<TabFragmentProvider> getCommonTabFragmentProviders(ArrayList<Category> subCategories) {
        LinkedList<TabFragmentProvider> tabFragmentProviders = new LinkedList<>();
        for (int i = 0; i < subCategories.size(); i++) {
            // Each provider captures its own category. The fragment is built only when getFragment
            // is called, and a new one is built on each call.
            final Category item = subCategories.get(i);
            // Inserting at index i appends, since the list grows in step with i. The result keeps
            // the input order and size.
            tabFragmentProviders.add(i, new TabFragmentProvider() {
                @Override
                public Fragment getFragment() {
                    return ProductListFragmentFactory.newInstanceByCategory(item.getId(), null, onSale);
                }

                @Override
                public String getTitle() {
                    return item.getName();
                }

                @Override
                public ViewType getViewType() {
                    // Every sub category tab reports the same UNUSED view type.
                    return ViewType.UNUSED;
                }
            });
        }
        return tabFragmentProviders;
    }
}
