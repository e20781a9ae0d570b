/*
 * Shows designers in a RecyclerView, one row per Designer, with the base observable adapter
 * loading them from a DesignersFlow. The constructor starts the load at once. If the load fails,
 * the adapter parses a designer list from a bundled raw JSON resource, or uses an empty list, and
 * sends it down the normal loaded path. Rows whose status is COMING_SOON get a suffixed label and
 * are disabled together with all their child views, so a click listener can skip them by checking
 * isEnabled.
 */
package com.dranelix.android.base.ui.designer.legacy.adapter;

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

import javax.inject.Inject;
import javax.inject.Provider;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DesignerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends
        BaseObservableRecyclerAdapter<Designer, List<Designer>, OF, P, DesignersFlow> {

    /**
     * Package-private; callers go through the nested Factory, which takes a DesignersFlow from its
     * provider for each adapter it builds.
     */
    DesignerAdapter(BaseActionBarActivity activity,
                    DesignersFlow dataLoader,
                    OF fragment,
                    P fragmentPresenter) {
        super(activity, dataLoader, fragment, fragmentPresenter);

        // Currently the data loading operation doesn't have any feedback
        showLoadingBar = false;

        // Loading is triggered from the constructor, so super and showLoadingBar must be set up
        // before this call.
        loadData();
    }

    /**
     *  @param view     which is a recursive operation on the view. Makes sure that anything wrapped
     *                  in a container will also be enabled or disabled;
     * @param enabled  enabling or disabling the view
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        // Recursion reaches nested containers at any depth, so the row and every widget inside it
        // share one enabled state. For example, a row whose root holds a LinearLayout with two
        // TextViews gets four setEnabled calls.
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup) view;
            for ( int idx = 0; idx < group.getChildCount(); idx++ )  {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Designer designer = getPojo(position);
        // With no Designer at this position, the holder keeps whatever it last displayed.
        if (designer == null) {
            return;
        }

        // The cast holds because onCreateViewHolder only ever creates DesignerViewHolder
        // instances.
        DesignerViewHolder designerHolder = (DesignerViewHolder) holder;
        // Coming-soon rows read as the name, a space, then the localized coming-soon string.
        String label = designer.getStatus() == Designer.Status.COMING_SOON
                ? designer.getName() + " " + NapApplication.getInstance().getString(R.string.designer_coming_soon)
                : designer.getName();
        designerHolder.getDesignerName().setText(label);

        // Runs for every bind, in both directions, because holders are recycled: a row disabled
        // for a coming-soon designer must be re-enabled when it is reused for an available one.
        enableDisableView(holder.itemView, designer.getStatus() != Designer.Status.COMING_SOON);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.viewtag_designer_item, parent, false);
        return new DesignerViewHolder(root);
    }

    @Override
    protected void onDataLoadError(Throwable e) {

        Gson gson = new Gson();

        // Starts as an empty array, so an inactive fragment or a failed read still produces an
        // empty list.
        Designer[] designerList = new Designer[0];

        if (FragmentExtensions.isActive(fragment)) { // Fall back to the bundled list only while the fragment is active
            try (InputStreamReader reader = new InputStreamReader(
                    fragment.getResources().openRawResource(R.raw.designers))) {
                designerList = gson.fromJson(reader, Designer[].class);
            } catch (IOException ignored) {
            }
        }

        // Wraps the fixed-size Arrays.asList view in a resizable ArrayList.
        ArrayList<Designer> designer = new ArrayList<Designer>(Arrays.asList(designerList));

        // The failure is reported to the base class as a successful load, so the list still
        // renders the fallback designers.
        super.onDataLoaded(designer);
    }

    @Override
    protected List<Designer> getPojoListFromParent(List<Designer> designerList) {
        // The flow already yields a plain designer list, so it is returned unchanged.
        return designerList;
    }

    /**
     * Lets callers supply the activity, fragment and presenter at runtime, while injection
     * supplies the DesignersFlow provider.
     */
    public static class Factory {
        private final Provider<DesignersFlow> designersFlowProvider;

        @Inject
        public Factory(Provider<DesignersFlow> designersFlowProvider) {
            this.designersFlowProvider = designersFlowProvider;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> DesignerAdapter<OF, P> create(BaseActionBarActivity activity, OF fragment, P presenter) {
            return new DesignerAdapter<>(activity, designersFlowProvider.get(), fragment, presenter);
        }
    }

}
