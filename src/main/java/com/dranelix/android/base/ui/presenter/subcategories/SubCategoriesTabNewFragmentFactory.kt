/*
 * Turns a list of categories into one tab provider per category, in the same order. Each provider
 * builds a product list fragment from its category's URL keyword and the factory's onSale flag
 * only when getFragment is called. It uses the category label as the tab title and gives no view
 * type or icon.
 */
package com.dranelix.android.base.ui.presenter.subcategories

import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.base.utils.ViewType
import com.obrario.sdk.product.model.Category
import java.util.LinkedList

class SubCategoriesTabNewFragmentFactory(private val onSale: Boolean) {

    private fun getCommonTabFragmentProviders(categories: ArrayList<Category>): LinkedList<TabFragmentProvider> {
        val mFragmentProviders: LinkedList<TabFragmentProvider> = LinkedList()

        for (i in categories.indices) {
            // add(i, ...) appends, because the loop fills the list in order. Each object captures
            // i and reads categories[i] only when called, so the passed list must keep that index.
            mFragmentProviders.add(i, object : TabFragmentProvider {
                override fun getFragment(): Fragment {
                    return ProductListFragmentNewFactory.newInstanceByCategoryKey(
                        categories[i].urlKeyword,
                        null,
                        onSale
                    )
                }

                override fun getTitle(): String {
                    return categories[i].label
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
