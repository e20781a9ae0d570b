/*
 * Drives a designer list screen. prepareRecycleView builds a pinned-header adapter through the
 * injected adapter factory, attaches it to the given PinnedHeaderRecyclerView as a one-column
 * grid, and turns taps on designer rows into a product list fragment transaction plus an analytics
 * event. The list and adapter are kept in fields so later calls can reach them: onBackPressed
 * clears the adapter's values, getCurrentPosition reads the first visible row, and
 * setListCurrentPosition defers a scroll until layout. prepareRecycleView has to run first for
 * those calls to act on anything, and onDestroy drops both references.
 */
package com.dranelix.android.apps.ui.presenter.designer.legacy;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.designer.legacy.DesignerOldFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.pinned.PinnedHeaderRecyclerView;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.RecyclerItemClick;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DesignerOldPresenter extends BasePresenter<DesignerOldFragment> {

    /**
     * Shared by every presenter the nested Factory builds, and asked for a fresh adapter on each
     * prepareRecycleView call.
     */
    private final PinnedHeaderDesignerAdapter.Factory adapterFactory;
    private PinnedHeaderRecyclerView recyclerView;
    private PinnedHeaderDesignerAdapter<DesignerOldFragment, DesignerOldPresenter> designerAdapter;

    /**
     * The arguments come in a different order than the superclass takes them: connectivity comes
     * before the exception handler here, but the super call passes the handler first.
     */
    DesignerOldPresenter(DesignerOldFragment fragment, ConnectivityStateFlow connectivityStateFlow, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, PinnedHeaderDesignerAdapter.Factory adapterFactory) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.adapterFactory = adapterFactory;
    }

    public void prepareRecycleView(PinnedHeaderRecyclerView designerList) {
        designerAdapter = adapterFactory.create(fragment, this);
        recyclerView = designerList;

        // A span count of 1 makes the grid lay out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 1);
        designerList.setLayoutManager(layoutManager);

        final BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        // attachToRoot is false, so the header gets layout parameters from the list without being
        // added as a child; the list shows it through setPinnedHeaderView instead.
        View header = LayoutInflater.from(activity).inflate(R.layout.view_pinned_header, designerList, false);

        int pinnedHeaderBackgroundColor = ContextCompat.getColor(fragment.getContext(), R.color.designer_list_background);
        // Both colours are resolved from resources and set on the adapter before the adapter is
        // attached to the list.
        designerAdapter.setPinnedHeaderBackgroundColor(pinnedHeaderBackgroundColor);
        designerAdapter.setPinnedHeaderTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_dark));
        designerAdapter.prepareScrollListener(designerList);
        designerList.setPinnedHeaderView(header);
        designerList.setAdapter(designerAdapter);
        designerList.setEnableHeaderTransparencyChanges(false);

        RecyclerItemClick.add(designerList).setOnItemClickListener((recyclerView, position, v) -> {
            // Taps on disabled rows are ignored, and so are positions for which the adapter
            // returns no Designer.
            if (v.isEnabled()) {
                Designer designerGridItem = designerAdapter.getItem(position);
                if (designerGridItem != null) {
                    int designerId = designerGridItem.getId();
                    String designer = designerGridItem.getName();
                    ProductListOldFragment listFragment = ProductListFragmentOldFactory.newInstanceByDesigner(designerId, designer);
                    activity.newFragmentTransaction(listFragment, designer, false, true);

                    // For example, tapping the fourth row sends Position=3 along with the tapped
                    // designer's name.
                    Map<String, Object> params = new HashMap<>();
                    params.put("Position", position);
                    params.put("Name", designer);
                    AnalyticsUtils.getInstance().trackEvent(this, "Designer - designer selected", params);
                }
            }
        });
    }

    /**
     * Afterwards setListCurrentPosition does nothing, and onBackPressed skips clearing, until
     * prepareRecycleView runs again.
     */
    public void onDestroy() {
        if (recyclerView != null) {
            recyclerView = null;
        }
        if (designerAdapter != null) {
            designerAdapter = null;
        }
    }

    public void onBackPressed() {
        if (designerAdapter != null) {
            designerAdapter.clearValues();
        }
    }

    public int getCurrentPosition() {
        // Gives the adapter position of the first visible row, which a caller can later pass to
        // setListCurrentPosition to restore the scroll.
        RecyclerViewPositionHelper recyclerViewPositionHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
        return recyclerViewPositionHelper.findFirstVisibleItemPosition();
    }

    public void setListCurrentPosition(final int position) {
        if (recyclerView != null) {
            // Scrolls on every layout change and unregisters only once the adapter holds items, so
            // a position restored before data arrives is retried. For example, with an empty
            // adapter the listener stays registered; after items load, the next layout scrolls and
            // removes it.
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

    }

    /**
     * Holds every presenter dependency except the fragment, so one injected Factory can create a
     * presenter for each fragment.
     */
    public static class Factory extends BasePresenter.Factory<DesignerOldFragment, DesignerOldPresenter> {
        private final PinnedHeaderDesignerAdapter.Factory adapterFactory;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, PinnedHeaderDesignerAdapter.Factory adapterFactory, ConnectivityStateFlow connectivityStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.adapterFactory = adapterFactory;
        }

        @Override
        public DesignerOldPresenter create(DesignerOldFragment fragment) {
            return new DesignerOldPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, adapterFactory);
        }
    }
}
