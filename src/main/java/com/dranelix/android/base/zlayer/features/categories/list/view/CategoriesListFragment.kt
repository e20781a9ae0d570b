/*
 * Shows the top-level categories in a recycler list and opens a product list when one is tapped.
 * onCreate builds the fragment's component, injects the adapter and sets up the view model through
 * the component's factory. setup attaches the adapter, and observeState feeds each state into
 * handleState, which switches between the list and the error view and hands loaded categories to
 * the adapter. The adapter reports taps back through onCategoryClick, which swaps in a product
 * list fragment through the host activity.
 */
package com.dranelix.android.base.zlayer.features.categories.list.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.fragment.base.ViewModelFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.zlayer.core.livedata.State
import com.dranelix.android.base.zlayer.features.categories.list.injection.CategoriesListModule
import com.dranelix.android.base.zlayer.features.categories.list.view.list.CategoriesListAdapter
import com.dranelix.android.base.zlayer.features.categories.list.viewmodel.CategoriesListViewModel
import com.obrario.sdk.product.model.Category
import javax.inject.Inject

/** The top-level categories as a plain list (reached from the debug drawer). */
class CategoriesListFragment : ViewModelFragment<CategoriesListViewModel>(), CategoriesListAdapter.Callback {

    companion object {
        fun newInstance() = CategoriesListFragment()
    }

    @Inject internal lateinit var categoriesListAdapter: CategoriesListAdapter

    /**
     * This reuses the legacy categories layout, so the recycler and error ids looked up below must
     * exist in it.
     */
    override val layoutRes = R.layout.fragment_categories_legacy

    override fun getTitle(): String = getString(R.string.fragment_name_categories)

    override fun getViewType(): ViewType = ViewType.CATEGORY_LIST

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setup, which uses categoriesListAdapter. The same component
        // then supplies the view model factory, so init follows it.
        val component = NapApplication.getComponent().plus(CategoriesListModule(this))
        component.inject(this)
        init(CategoriesListViewModel::class.java, component.categoriesListViewModelFactory())
    }

    override fun setup() {
        // The view is looked up on each call rather than bound. The safe calls do nothing if the
        // view is not created yet.
        view?.findViewById<RecyclerView>(R.id.fragment_cards_list_recycler_view)?.adapter = categoriesListAdapter
    }

    override fun observeState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState is not called on a torn-down view.
        viewModel.getStateLiveData().observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: State<List<Category>>) {
        // The method returns quietly when the root view or either child is missing.
        val recyclerView = view?.findViewById<View>(R.id.fragment_cards_list_recycler_view) ?: return
        val errorView = view?.findViewById<View>(R.id.view_error) ?: return
        // Loading changes nothing, so whatever was shown before (list or error) stays visible
        // while a reload runs.
        when (state) {
            is State.Loading -> Unit
            is State.Loaded -> {
                errorView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                categoriesListAdapter.updateCategories(state.data)
            }
            is State.Error -> {
                recyclerView.visibility = View.GONE
                errorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * LandingActivityActions. The category's url keyword serves both as the product list's key and
     * as the transaction tag, and the new fragment goes on the back stack.
     */
    override fun onCategoryClick(category: Category) {
        (activity as LandingActivityActions).newFragmentTransaction(
                newFragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(category.urlKeyword, null),
                tag = category.urlKeyword,
                addToBackStack = true,
                force = false
        )
    }
}
