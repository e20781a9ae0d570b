/*
 * Wraps a DesignerAdapter in PinnedHeaderObservableAdapter to add pinned section headers to the
 * designer list. Popular designers get a "*"-prefixed index string, and section 0 shows a star
 * title when the first item is popular. onDataLoaded refreshes the whole list after the base class
 * handles the data. The nested Factory builds the inner adapter using the fragment's activity.
 */
package com.dranelix.android.apps.ui.adapter.designer.legacy;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.pinned.PinnedHeaderObservableAdapter;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.List;

import javax.inject.Inject;

public class PinnedHeaderDesignerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends PinnedHeaderObservableAdapter<Designer, List<Designer>, OF, P, DesignersFlow, DesignerAdapter<OF, P>> {

    /**
     * Title for section 0 when the first designer is popular.
     */
    private final static String POPULAR_DESIGNERS_HEADER = "\u2606";

    public PinnedHeaderDesignerAdapter(DesignerAdapter<OF, P> adapter) {
        super(adapter);
    }

    @Override
    protected String getIndexableStringFromPojo(Designer pojo) {
        // For example, a popular designer named "Acme" is indexed as "*Acme", while every other
        // status uses the plain name.
        return pojo.getStatus() == Designer.Status.POPULAR ? "*" + pojo.getName() : pojo.getName();
    }

    @Override
    protected TextView getHeaderView(View parent) {
        return (TextView) parent.findViewById(R.id.pinned_header_text);
    }

    @Override
    public CharSequence getSectionTitle(int sectionIndex) {
        // The item is cast to Designer because getItem is not typed; it is read only for section
        // 0.
        return sectionIndex == 0 && ((Designer) this.getItem(0)).getStatus() == Designer.Status.POPULAR
                ? POPULAR_DESIGNERS_HEADER
                : super.getSectionTitle(sectionIndex);
    }

    @Override
    public void onDataLoaded(List<Designer> data) {
        super.onDataLoaded(data);
        // Redraws every row after the base class has handled the new data.
        this.notifyDataSetChanged();
    }

    public static class Factory {
        private final DesignerAdapter.Factory designerAdapterFactory;

        @Inject
        public Factory(DesignerAdapter.Factory designerAdapterFactory) {
            this.designerAdapterFactory = designerAdapterFactory;
        }

        public <F extends Fragment, P extends BasePresenter<F>> PinnedHeaderDesignerAdapter<F, P> create(F fragment, P presenter) {
            // The fragment's activity is cast to BaseActionBarActivity, so a fragment hosted by
            // any other activity type makes this throw ClassCastException.
            return new PinnedHeaderDesignerAdapter<>(designerAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, presenter));
        }
    }
}
