/*
 * Drives a legacy designer list screen. prepareRecycleView builds the pinned-header adapter from
 * the injected factory and puts it in a single-column grid. It then turns each tap on an enabled
 * row into a product-list fragment transaction followed by an analytics event. The recyclerView
 * and designerAdapter fields are set only in prepareRecycleView, so getCurrentPosition,
 * setListCurrentPosition and onBackPressed rely on it having run first. onDestroy detaches the
 * pinned header and drops both references before the base cleanup. A scroll position read by
 * getCurrentPosition can later be handed back to setListCurrentPosition.
 */
package com.dranelix.android.base.ui.presenter.designer.legacy;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.core.content.ContextCompat;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.designer.legacy.fragment.DesignerOldFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.HashMap;
import java.util.Map;

public class DesignerOldPresenter extends BasePresenter<DesignerOldFragment> {

    /**
     * Comes in through Factory and is used by each prepareRecycleView call to build a fresh
     * designerAdapter.
     */
    private final PinnedHeaderDesignerAdapter.Factory adapterFactory;
    /**
     * Null until prepareRecycleView runs, and null again after onDestroy.
     */
    private PinnedHeaderRecyclerView recyclerView;
    private PinnedHeaderDesignerAdapter<DesignerOldFragment, DesignerOldPresenter> designerAdapter;

    DesignerOldPresenter(DesignerOldFragment fragment, ConnectivityStateFlow connectivityStateFlow, PinnedHeaderDesignerAdapter.Factory adapterFactory) {
        super(fragment, connectivityStateFlow);
        this.adapterFactory = adapterFactory;
    }

    /**
     * Sends the tapped row's adapter position and designer name under fixed keys; for example, a
     * tap on position 2 sends Position=2 together with that designer's name.
     */
    private void sendOnItemClickAnalytics(int position, String name) {
        final Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("Position", position);
        extraInfo.put("Name", name);
        AnalyticsUtils.getInstance().trackEvent(this, "Designer - designer selected", extraInfo);
    }

    /**
     * Expects prepareRecycleView to have set recyclerView, since the helper is built from that
     * field with no null check here.
     */
    public int getCurrentPosition() {
        final RecyclerViewPositionHelper recyclerViewPositionHelper = RecyclerViewPositionHelper.createHelper(recyclerView);

        return recyclerViewPositionHelper.findFirstVisibleItemPosition();
    }

    /**
     * Does nothing before prepareRecycleView has run and after onDestroy has dropped the adapter.
     */
    public void onBackPressed() {
        if (designerAdapter != null) {
            designerAdapter.clearValues();
        }
    }

    @Override
    public void onDestroy() {
        if (recyclerView != null) {
            // The pinned header is unset before the reference is dropped, so the list stops
            // holding the header view inflated in prepareRecycleView.
            recyclerView.setPinnedHeaderView(null);
            recyclerView = null;
        }
        if (designerAdapter != null) {
            designerAdapter = null;
        }
        // The base cleanup runs last, after this presenter has released its own view references.
        super.onDestroy();
    }

    /**
     * Each call builds a new adapter and replaces the previous one, and it must run before the
     * other list methods can act.
     */
    public void prepareRecycleView(PinnedHeaderRecyclerView recyclerView) {
        designerAdapter = adapterFactory.create(fragment, this);
        this.recyclerView = recyclerView;
        // A span count of 1 lays the grid out as one vertical column of rows.
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 1));
        // The host activity must be a BaseShoppingActivity, because any other host makes this cast
        // throw ClassCastException.
        final BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        // Passing the list as parent with false supplies layout params without attaching the view;
        // the list receives it through setPinnedHeaderView below.
        final View pinnedHeaderView = LayoutInflater.from(activity).inflate(R.layout.view_pinned_header, recyclerView, false);
        int pinnedHeaderBackgroundColor = ContextCompat.getColor(fragment.getContext(), R.color.designer_list_background);
        designerAdapter.setPinnedHeaderBackgroundColor(pinnedHeaderBackgroundColor);
        designerAdapter.setPinnedHeaderTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_dark));

        designerAdapter.prepareScrollListener(recyclerView);
        recyclerView.setPinnedHeaderView(pinnedHeaderView);
        recyclerView.setAdapter(designerAdapter);
        recyclerView.setEnableHeaderTransparencyChanges(false);
        RecyclerItemClick.add(recyclerView).setOnItemClickListener((parent, position, view) -> {
            // Taps on disabled rows are ignored. A position whose item is null also returns early,
            // so it sends neither navigation nor analytics.
            if (view.isEnabled()) {
                final Designer designer = designerAdapter.getItem(position);
                if (designer == null) {
                    return;
                }
                final int designerId = designer.getId();
                final String title = designer.getName();
                // The designer's name serves both as the product-list argument and as the
                // transaction title.
                activity.newFragmentTransaction(ProductListFragmentOldFactory.newInstanceByDesigner(designerId, title),
                        title, false, true);

                // Analytics fires only after the transaction has been requested for a non-null
                // designer.
                sendOnItemClickAnalytics(position, title);
            }
        });
    }

    /**
     * Returns at once if the list is not prepared. Otherwise it scrolls on every layout pass and
     * unregisters only after a pass that sees items, so a position set before the data arrives
     * still takes effect. For example, with 0 items it scrolls and stays registered; with 40 items
     * it scrolls and removes itself.
     */
    public void setListCurrentPosition(int position) {

        if (recyclerView == null) {
            return;
        }

        // Keeps scrolling on each layout pass until the adapter has items
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                recyclerView.scrollToPosition(position);
                if (recyclerView.getAdapter().getItemCount() > 0) {
                    recyclerView.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * Builds one presenter per fragment, combining its stored adapter factory with the
     * connectivityStateFlow kept by the base factory.
     */
    public static class Factory extends BasePresenter.Factory<DesignerOldFragment, DesignerOldPresenter> {
        private final PinnedHeaderDesignerAdapter.Factory adapterFactory;

        public Factory(PinnedHeaderDesignerAdapter.Factory adapterFactory, ConnectivityStateFlow connectivityStateFlow) {
            super(connectivityStateFlow);
            this.adapterFactory = adapterFactory;
        }

        @Override
        public DesignerOldPresenter create(DesignerOldFragment fragment) {
            return new DesignerOldPresenter(fragment, connectivityStateFlow, adapterFactory);
        }
    }
}
