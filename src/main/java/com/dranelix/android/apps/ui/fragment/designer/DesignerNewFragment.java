/*
 * Shows a sorted designer list in a pinned-header recycler view, fed by the view model's designers
 * data and switching among the loading, error and list views. On creation the fragment injects its
 * dependencies and hands the view model class to init; once the view exists it builds the adapter,
 * starts in the loading state and observes the designers. Each emission with items is sorted and
 * passed to the adapter, while null or empty data shows the error view instead. Tapping a row
 * looks up the designer at that position in the view model and opens its product list through the
 * hosting shopping activity.
 */
package com.dranelix.android.apps.ui.fragment.designer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.room.entity.Designer;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.designer.DesignerNewAdapter;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseViewModelFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.view.pinned.PinnedHeaderRecyclerView;
import com.dranelix.android.apps.ui.viewmodel.designer.DesignerViewModel;
import com.dranelix.android.apps.utils.RecyclerItemClick;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.apps.utils.ViewType;

import java.util.Collections;

public class DesignerNewFragment extends BaseViewModelFragment<DesignerViewModel> implements ScrollableRecyclerView {

    @BindView(R.id.fragment_designer_list_recycle_view)
    public PinnedHeaderRecyclerView recyclerView;

    @BindView(R.id.view_loading)
    public View loadingView;

    @BindView(R.id.view_error)
    public View errorView;

    /**
     * Created anew on each prepareRecyclerView call, so a recreated view gets a fresh adapter
     * instead of reusing the old one.
     */
    private DesignerNewAdapter adapter;

    public static DesignerNewFragment newInstance() {
        return new DesignerNewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_designer_list;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.DESIGNERS;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_name_designers);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Returns false when the fragment sits directly in an activity and null when it is nested
        // in another fragment, so in that case no explicit choice is given.
        return (getParentFragment() == null) ? false : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init, so injected members are already set when the view model
        // class is handed over; the viewModel field read in prepareRecyclerView depends on init
        // having run.
        NapApplication.getComponent().inject(this);
        init(DesignerViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareRecyclerView();
    }

    private void prepareRecyclerView() {
        adapter = new DesignerNewAdapter();
        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        int pinnedHeaderBackgroundColor = ContextCompat.getColor(getContext(), R.color.designer_list_background);
        adapter.setPinnedHeaderBackgroundColor(pinnedHeaderBackgroundColor);
        adapter.setPinnedHeaderTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        adapter.prepareScrollListener(recyclerView);
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        // Passing false for attachToRoot only borrows layout params from the recycler view; the
        // header is handed over through setPinnedHeaderView rather than added as a child.
        View header = LayoutInflater.from(activity).inflate(R.layout.view_pinned_header, recyclerView, false);
        recyclerView.setPinnedHeaderView(header);
        recyclerView.setAdapter(adapter);
        recyclerView.setEnableHeaderTransparencyChanges(true);
        // The loading view stays up until the first emission reaches the observer.
        onLoading();
        // Dropping this fragment's earlier observers first keeps a repeated setup from registering
        // a second observer that would update the adapter twice for each emission.
        viewModel.getDesigners().removeObservers(this);
        viewModel.getDesigners().observe(this, designers -> {
            // Null and empty lists are both treated as a failed load, so an empty result shows the
            // error view rather than an empty list.
            if(designers == null || designers.isEmpty()) {
                onLoadingError();
            }else {
                // Sorts the emitted list itself, in place, by the natural ordering of Designer
                // before the adapter receives it.
                Collections.sort(designers);
                adapter.update(designers);
                // Only non-empty lists reach this branch, so hasItems is true here.
                onLoaded(!designers.isEmpty());
            }
        });
        RecyclerItemClick.add(recyclerView)
                .setOnItemClickListener((recyclerView, position, v) -> onDesignerClick(position));
    }

    private void onDesignerClick(int position) {
        // The tapped position is resolved through the view model, not the adapter; a null designer
        // or a host that is not a BaseShoppingActivity makes the tap do nothing.
        Designer designer = viewModel.getDesigner(position);
        if (designer != null && getActivity() instanceof BaseShoppingActivity) {
            BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
            // The URL keyword is turned into a string to serve as the category key, and the label
            // goes both to the factory and to the transaction.
            BaseFragment fragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(String.valueOf(designer.getUrlKeyword()), designer.getLabel(), false);
            activity.newFragmentTransaction(fragment, designer.getLabel(), false, true);
        }
    }

    @Override
    public void scrollToTop() {
        RecyclerViewPositionHelper helper = new RecyclerViewPositionHelper(recyclerView);
        // Smooth scrolling starts only when the first visible item is past position 0, so a list
        // already at the top is left alone.
        if (helper.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Each of the three state methods sets all three views, so after any call exactly one of
     * loading, list and error is visible.
     */
    @Override
    public void onLoading() {
        super.onLoading();
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(boolean hasItems) {
        super.onLoaded(hasItems);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingError() {
        super.onLoadingError();
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
