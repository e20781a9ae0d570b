/*
 * Each DesignerFragment gets its dependencies in onCreate, and only then builds its
 * DesignerViewModel from the injected factory. setup prepares the list, attaches the one adapter
 * and asks the view model to load. observeState turns each state into either the list or the
 * no-results view, and feeds rows to that same adapter. A tap goes from the adapter's row to
 * onDesignerClick, which passes a product-list fragment to the hosting activity. The list and the
 * no-results view are filled by the view binding, so they can be used only while the view exists.
 */
package com.dranelix.android.base.ui.designer.fragment

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.adapter.designer.DesignerNewAdapter
import com.dranelix.android.base.ui.designer.viewmodel.DesignerViewModel
import com.dranelix.android.base.ui.designer.viewmodel.DesignerViewModelFactory
import com.dranelix.android.base.ui.fragment.base.ViewModelFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.zlayer.core.livedata.State
import com.dranelix.persistence.database.room.entity.Designer

/**
 * The designers A-Z as a pinned-header list (the no-results line when none could be loaded); a
 * designer opens its product list (its sale list when it has no full-price items).
 */
class DesignerFragment : ViewModelFragment<DesignerViewModel>() {

    companion object {
        fun newInstance() = DesignerFragment()
    }

    /**
     * Assigned in DesignerFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.fragment_designer_list_recycle_view) internal lateinit var recyclerView: PinnedHeaderRecyclerView
    @BindView(R.id.designers_no_results) internal lateinit var noResultsView: View

    @Inject
    lateinit var viewModelFactory: DesignerViewModelFactory

    /**
     * Created once per fragment, so it lives longer than any one view; onDestroyView detaches it.
     */
    private val adapter = DesignerNewAdapter()

    override val layoutRes = R.layout.fragment_designer_list

    override fun getTitle(): String = getString(R.string.fragment_name_designers)

    override fun getViewType(): ViewType = ViewType.DESIGNERS

    override fun supportCollapsingToolbar(): Boolean = false

    /**
     * A top-level fragment answers false; one nested in a parent fragment answers null instead of
     * a choice.
     */
    override fun hideToolbarShadowByDefault(): Boolean? = if (parentFragment == null) false else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init, which reads the lateinit viewModelFactory; without it that read
        // throws.
        NapApplication.getComponent().inject(this)
        init(DesignerViewModel::class.java, viewModelFactory)
    }

    override fun setup() {
        // A span count of 1 gives a single column.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        recyclerView.setPinnedHeaderView(LayoutInflater.from(context).inflate(R.layout.view_pinned_header, recyclerView, false))
        recyclerView.adapter = adapter
        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View?) {
                // A null row reaches onDesignerClick and is ignored there.
                onDesignerClick(adapter.getItemAt(position) as Designer?)
            }
        })
        // Starts loading only after the adapter is attached, so the placeholder rows of the
        // Loading state have a list to go into.
        viewModel.loadData()
    }

    override fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    noResultsView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    // A Loading state with no placeholders leaves the rows already shown.
                    state.placeHolder?.let { adapter.update(it) }
                }
                is State.Loaded -> {
                    noResultsView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    adapter.update(state.data)
                }
                is State.Error -> {
                    // On error the list is hidden rather than emptied, so its old rows remain in
                    // the adapter.
                    recyclerView.visibility = View.GONE
                    noResultsView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaching lets the adapter, which outlives the view, stop referring to the destroyed
        // RecyclerView.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Both checks are needed: the menu can be made visible before the fragment is shown, and
        // then no page is tracked.
        if (menuVisible && isVisible) viewModel.trackPage()
    }

    private fun onDesignerClick(item: Designer?) {
        val activity = activity
        // Rows built while loading carry PLACEHOLDER_STATUS as their badge, so tapping one does
        // nothing; an activity without LandingActivityActions also makes the tap a no-op.
        if (item == null || item.badge == DesignerViewModel.PLACEHOLDER_STATUS || activity !is LandingActivityActions) return
        // For example, a designer with fullPriceCount 3 opens urlKeyword, and one with 0 opens
        // saleUrlKeyword.
        val fragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(
                if (item.fullPriceCount > 0) item.urlKeyword else item.saleUrlKeyword, item.label, false)
        // The designer's label serves as the transaction's title.
        activity.newFragmentTransaction(fragment, item.label, false, true)
    }
}
