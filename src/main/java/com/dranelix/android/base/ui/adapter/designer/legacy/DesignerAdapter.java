/*
 * Shows designers in a RecyclerView with one inflated row per loaded Designer. Coming-soon
 * designers get a localized suffix on their name and have their whole row disabled. If loading
 * fails, a JSON designer list bundled as a raw resource is parsed and passed to the normal
 * loaded-data path instead. The nested Factory builds adapters, taking a DesignersFlow from its
 * provider for each one.
 */
package com.dranelix.android.base.ui.adapter.designer.legacy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.viewtag.designer.DesignerViewHolder;
import com.dranelix.android.base.utils.extensions.FragmentExtensions;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import javax.inject.Provider;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DesignerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseObservableRecyclerAdapter<Designer, List<Designer>, OF, P, DesignersFlow> {

    DesignerAdapter(BaseActionBarActivity activity, DesignersFlow flowSC, OF fragment, P presenter) {
        super(activity, flowSC, fragment, presenter);
        // The flag is set before loadData runs, since loading begins inside the constructor.
        showLoadingBar = false;
        loadData();
    }

    @Override
    protected List<Designer> getPojoListFromParent(List<Designer> data) {
        return data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Designer designer = getPojo(position);
        // A position with no pojo leaves the recycled row untouched.
        if(designer == null) return;

        DesignerViewHolder holder = (DesignerViewHolder) viewHolder;

        // Example: a COMING_SOON designer named Zed shows as Zed, a space, then the
        // designer_coming_soon string; any other status shows just the name.
        String name = designer.getStatus().equals(Designer.Status.COMING_SOON) ?
                designer.getName() + " " + NapApplication.getInstance().getString(R.string.designer_coming_soon) :
                designer.getName();

        holder.getDesignerName().setText(name);

        // apply disabled state for designers that are coming soon
        enableDisableView(viewHolder.itemView, !designer.getStatus().equals(Designer.Status.COMING_SOON));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewId) {

        // attachToRoot is false because the RecyclerView attaches rows itself; viewId is ignored,
        // so every row uses one layout.
        return new DesignerViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.viewtag_designer_item, viewGroup, false));
    }

    @Override
    protected void onDataLoadError(Throwable error) {
        Gson gson = new Gson();
        Designer[] temp = new Designer[]{};
        // fall back to the bundled designer list
        if (FragmentExtensions.isActive(fragment)) {
            try (InputStreamReader reader = new InputStreamReader(fragment.getResources().openRawResource(R.raw.designers))) {
                temp = gson.fromJson(reader, Designer[].class);
            } catch (IOException ignored) {
            }
        }
        super.onDataLoaded(new ArrayList<>(Arrays.asList(temp)));
    }

    /**
     * setEnabled on a ViewGroup does not reach its children, so this recurses depth-first and
     * gives every descendant the same state.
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

        private final Provider<DesignersFlow> designersFlowProvider;

        public Factory(Provider<DesignersFlow> designersFlowProvider) {
            this.designersFlowProvider = designersFlowProvider;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> DesignerAdapter<OF, P> create(BaseActionBarActivity activity, OF fragment, P presenter) {
            // The provider is queried on each create call, not once when the factory is made.
            return new DesignerAdapter<>(activity, designersFlowProvider.get(), fragment, presenter);
        }
    }
}
