/*
 * Presenter for the legacy designer list. prepareRecycleView builds a pinned-header designer
 * adapter and wires a one-column grid layout, a pinned header view, colors and a click listener
 * into the PinnedHeaderRecyclerView. Clicking an enabled row opens that designer's product list
 * through the hosting activity's fragment transaction. The recycler view and adapter are fields
 * shared by these methods: they are set in prepareRecycleView and cleared in onDestroy, so
 * prepareRecycleView must run first. getCurrentPosition and setListCurrentPosition read and
 * restore the first visible position.
 */
package com.dranelix.android.base.ui.designer.legacy.presenter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.core.content.ContextCompat;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.designer.legacy.adapter.PinnedHeaderDesignerAdapter;
import com.dranelix.android.base.ui.designer.legacy.fragment.DesignerOldFragment;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import javax.inject.Inject;

public class DesignerOldPresenter extends BasePresenter<DesignerOldFragment> {

    /**
     * Set by prepareRecycleView and nulled in onDestroy; setListCurrentPosition returns early
     * while it is null.
     */
    private PinnedHeaderRecyclerView recyclerView;
    private final PinnedHeaderDesignerAdapter.Factory adapterFactory;

    /**
     * Null before prepareRecycleView and after onDestroy, which is why onBackPressed checks it.
     */
    private PinnedHeaderDesignerAdapter<DesignerOldFragment, DesignerOldPresenter> designerAdapter;

    DesignerOldPresenter(DesignerOldFragment fragment,
                         ConnectivityStateFlow connectivityStateFlow,
                         PinnedHeaderDesignerAdapter.Factory adapterFactory) {
        super(fragment, connectivityStateFlow);
        this.adapterFactory = adapterFactory;
    }

    public int getCurrentPosition() {
        // Relies on recyclerView having been set by prepareRecycleView.
        return RecyclerViewPositionHelper.createHelper(recyclerView).findFirstVisibleItemPosition();
    }

    public void onBackPressed() {
        if (designerAdapter != null) {
            designerAdapter.clearValues();
        }
    }

    @Override
    public void onDestroy() {
        if (recyclerView != null) {
            // Clears the header set in prepareRecycleView before the reference is dropped.
            recyclerView.setPinnedHeaderView(null);
            recyclerView = null;
        }

        if (designerAdapter != null) {
            designerAdapter = null;
        }
        super.onDestroy();
    }

    public void prepareRecycleView(final PinnedHeaderRecyclerView recyclerView) {
        // Each call creates a new adapter; the click listener below reads this field at click
        // time, so it always uses the latest one.
        designerAdapter = adapterFactory.create(fragment, this);
        this.recyclerView = recyclerView;
        // A span count of 1 makes the grid lay out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // The hosting activity must be a LandingActivityActions, or this cast throws.
        final LandingActivityActions activity = (LandingActivityActions) fragment.getActivity();

        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        // attachToRoot is false because the header is handed to setPinnedHeaderView rather than
        // added as a child here.
        View pinnedHeader = layoutInflater.inflate(R.layout.view_pinned_header, recyclerView, false);

        int pinnedHeaderBackgroundColor = ContextCompat.getColor(fragment.getContext() , R.color.designer_list_background);
        // Set the header background with same color as the background
        designerAdapter.setPinnedHeaderBackgroundColor(pinnedHeaderBackgroundColor);
        designerAdapter.setPinnedHeaderTextColor(ContextCompat.getColor(fragment.getContext() , R.color.text_dark));
        designerAdapter.prepareScrollListener(recyclerView);
        recyclerView.setPinnedHeaderView(pinnedHeader);
        recyclerView.setAdapter(designerAdapter);
        recyclerView.setEnableHeaderTransparencyChanges(false);

        RecyclerItemClick.add(recyclerView).setOnItemClickListener(
                (clickedRecyclerView, position, v) -> {
                    // Rows whose view is disabled are ignored, so clicking an item the adapter has
                    // disabled does nothing.
                    if (v.isEnabled()) {
                        Designer designer = designerAdapter.getItem(position);
                        if ( designer == null ) {
                            return;
                        }

                        int designerId = designer.getId();
                        String designerName = designer.getName();

                        // The designer name goes both to the new product-list fragment and as the
                        // transaction's second argument.
                        activity.newFragmentTransaction(
                                ProductListFragmentOldFactory.newInstanceByDesigner(designerId, designerName),
                                designerName,
                                false,
                                true);
                    }
                });
    }

    public void setListCurrentPosition(final int position) {
        // Before prepareRecycleView or after onDestroy there is no view to scroll, so the request
        // is dropped.
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {

                // Scrolling waits for a layout pass, when the view has been measured. For example,
                // if position 12 is requested before data arrives, every layout repeats
                // scrollToPosition(12) until the adapter reports at least one item.
                recyclerView.scrollToPosition(position);

                /*
                    The listener is removed to prevent the repetitive calls to scrollToPosition(),
                    in the case that there are no elements in the adapter it will stay enabled
                    and the above code will be executed every time the layout changes, e.g.
                    every time you add an element.
                 */
                if(recyclerView.getAdapter().getItemCount() > 0)
                    recyclerView.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Injected factory that holds the adapter factory and connectivity flow and builds one
     * presenter per fragment passed to create.
     */
    public static class Factory extends BasePresenter.Factory<DesignerOldFragment, DesignerOldPresenter> {
        private final PinnedHeaderDesignerAdapter.Factory adapterFactory;

        @Inject
        public Factory(PinnedHeaderDesignerAdapter.Factory adapterFactory, ConnectivityStateFlow connectivityStateFlow) {
            super(connectivityStateFlow);
            this.adapterFactory = adapterFactory;
        }

        @Override
        public DesignerOldPresenter create(DesignerOldFragment fragment) {
            // connectivityStateFlow is inherited from BasePresenter.Factory and filled by the
            // super call in the constructor.
            return new DesignerOldPresenter(fragment, connectivityStateFlow, adapterFactory);
        }
    }
}
