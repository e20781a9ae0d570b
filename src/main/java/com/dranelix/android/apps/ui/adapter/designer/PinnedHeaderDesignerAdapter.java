/*
 * Wraps a DesignerAdapter so that Designer items can be shown in a pinned-header list. It supplies
 * the header text view and the string each designer is indexed by, and refreshes the list when new
 * data arrives. Callers inject the nested Factory, which builds the wrapped adapter from a
 * fragment, that fragment's activity and a presenter.
 */
package com.dranelix.android.apps.ui.adapter.designer;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.flow.designer.DesignersFlow;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.pinned.PinnedHeaderObservableAdapter;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.List;

import javax.inject.Inject;

/**
 * Pinned Header Designer Adapter
 */
public class PinnedHeaderDesignerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends PinnedHeaderObservableAdapter<Designer, List<Designer>, OF, P, DesignersFlow, DesignerAdapter<OF, P>> {

    public PinnedHeaderDesignerAdapter(DesignerAdapter<OF, P> observableAdapter) {
        super(observableAdapter);
    }

    @Override
    protected TextView getHeaderView(View convertView) {
        // The header label is looked up by id inside the given row view, so that layout must
        // contain pinned_header_text.
        return (TextView) convertView.findViewById(R.id.pinned_header_text);
    }

    @Override
    protected String getIndexableStringFromPojo(Designer designer) {
        // Each designer is indexed under its name.
        return designer.getName();
    }

    @Override
    public void onDataLoaded(List<Designer> designers) {
        super.onDataLoaded(designers);
        // The list refreshes only after the superclass has handled the new list, so the rows shown
        // match it.
        notifyDataSetChanged();
    }

    public static class Factory {
        private final DesignerAdapter.Factory designerAdapterFactory;

        @Inject
        public Factory(DesignerAdapter.Factory designerAdapterFactory) {
            this.designerAdapterFactory = designerAdapterFactory;
        }

        public <F extends Fragment, P extends BasePresenter<F>> PinnedHeaderDesignerAdapter<F, P> create(F fragment, P presenter) {
            // The fragment's activity is cast to BaseActionBarActivity, so the fragment must be
            // attached to such an activity when create is called.
            return new PinnedHeaderDesignerAdapter<F, P>(designerAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, presenter));
        }
    }
}
