/*
 * Builds one tab provider per API-client category, in list order. Each provider's title is the
 * category name. On every getFragment call it creates a product list opened with the category id
 * as text, the name and the factory's onSale flag. The view type is UNUSED and no icon is set.
 */
package com.dranelix.android.base.ui.presenter.subcategories.legacy

import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.utils.ViewType
import com.dranelix.api.client.lad.pojo.category.Category
import java.util.LinkedList

class SubCategoriesTabOldFragmentFactory(private val onSale: Boolean) {

    private fun getCommonTabFragmentProviders(categories: ArrayList<Category>): LinkedList<TabFragmentProvider> {
        val mFragmentProviders: LinkedList<TabFragmentProvider> = LinkedList()

        for (i in categories.indices) {
            // The category is read into item once per pass, so each provider keeps its own
            // Category even if the list changes later.
            val item = categories[i]
            mFragmentProviders.add(i, object : TabFragmentProvider {
                override fun getFragment(): Fragment {
                    return ViewFactory.ProductList.newInstanceByCategory(item.id.toString(), item.name, onSale)
                }

                override fun getTitle(): String {
                    return item.name
                }

                override fun getViewType(): ViewType {
                    return ViewType.UNUSED
                }

                override fun getIcon(): Int? {
                    return null
                }

            })
        }

        return mFragmentProviders
    }

    fun getProviders(categories: ArrayList<Category>): List<TabFragmentProvider> {
        return getCommonTabFragmentProviders(categories)
    }
}
