/*
 * Loads API Designer pojos through DesignersFlow in the observable base adapter, and starts
 * loading in the constructor with the loading bar turned off. Each row shows the designer name.
 * COMING_SOON designers get coming-soon text appended, and their row and all its child views are
 * disabled. If loading fails, onDataLoadError parses the bundled raw designers JSON with Gson and
 * hands the result to onDataLoaded, so the list still fills. The nested Factory asks a Provider
 * for a flow on each create call.
 */
package com.dranelix.android.apps.ui.adapter.designer.legacy;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.designer.DesignerViewHolder;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class DesignerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseObservableRecyclerAdapter<Designer, List<Designer>, OF, P, DesignersFlow> {

    DesignerAdapter(BaseActionBarActivity activity, DesignersFlow flow, OF fragment, P presenter) {
        super(activity, flow, fragment, presenter);
        // Turned off before loadData() starts the first load.
        showLoadingBar = false;
        // Loading begins in the constructor, so every adapter returned by the Factory is already
        // fetching.
        loadData();
    }

    @Override
    protected List<Designer> getPojoListFromParent(List<Designer> designersList) {
        return designersList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DesignerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_designer_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Designer designer = getPojo(position);
        if (designer != null) {
            DesignerViewHolder designerViewHolder = (DesignerViewHolder) holder;

            String designerName;
            // If the designer is coming soon, append the coming soon text
            if (designer.getStatus().equals(Designer.Status.COMING_SOON)) {
                designerName = designer.getName() + " " + NapApplication.getInstance().getString(R.string.designer_coming_soon);
            } else {
                designerName = designer.getName();
            }

            designerViewHolder.designerTextView.setText(designerName);

            View designerItemView = holder.itemView;

            // Only COMING_SOON rows are disabled; every other status, popular included, stays
            // selectable.
            boolean isEnabled = !designer.getStatus().equals(Designer.Status.COMING_SOON);

            enableDisableView(designerItemView, isEnabled);
        }
    }

    @Override
    protected void onDataLoadError(Throwable error) {
        Gson gson = new Gson();
        // The fallback data is read from a raw resource through the fragment's resources, so the
        // fragment must still be attached at this point.
        InputStreamReader reader = new InputStreamReader(fragment.getResources().openRawResource(R.raw.designers));
        Designer[] designerArray;
        try {
            designerArray = gson.fromJson(reader, Designer[].class);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list; calling super
        // routes the fallback data through the same path as a successful load.
        super.onDataLoaded(new ArrayList<>(Arrays.asList(designerArray)));
    }

    /**
     * Sets the enabled state on the view and then, depth-first, on every descendant, so nested
     * children cannot stay clickable.
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    public static class Factory {
        /**
         * A Provider instead of a flow, so each create call asks for its own flow.
         */
        private final Provider<DesignersFlow> designersFlowProvider;

        @Inject
        public Factory(Provider<DesignersFlow> designersFlowProvider) {
            this.designersFlowProvider = designersFlowProvider;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> DesignerAdapter<OF, P> create(BaseActionBarActivity activity,
                                                                                                OF fragment, P presenter) {
            return new DesignerAdapter<>(activity, designersFlowProvider.get(), fragment, presenter);
        }
    }
}
