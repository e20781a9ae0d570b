/*
 * Wraps a DesignerAdapter in a pinned-header list whose sections come from an indexable string per
 * designer. Popular designers get a "*" prefix on that string, and when the first item is popular,
 * section 0 is titled with POPULAR_DESIGNERS_HEADER instead of the inherited title.
 */
package com.dranelix.android.base.ui.adapter.designer.legacy;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderObservableAdapter;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.List;

public class PinnedHeaderDesignerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends PinnedHeaderObservableAdapter<Designer, List<Designer>, OF, P, DesignersFlow, DesignerAdapter<OF, P>> {

    private static final String POPULAR_DESIGNERS_HEADER = "\u2606";

    public PinnedHeaderDesignerAdapter(final DesignerAdapter<OF, P> adapter) {
        super(adapter);
    }

    @Override
    protected TextView getHeaderView(final View itemView) {
        return itemView.findViewById(R.id.pinned_header_text);
    }

    @Override
    public CharSequence getSectionTitle(final int section) {

        // Only section 0 is checked, and only against the first item's status.
        boolean popularTitlePosition = section == 0 && getItem(0).getStatus() == Designer.Status.POPULAR;
        return popularTitlePosition ? POPULAR_DESIGNERS_HEADER : super.getSectionTitle(section);
    }

    @Override
    protected String getIndexableStringFromPojo(Designer pojo) {

        // Example: a popular designer named Zed indexes as "*Zed"; any other designer indexes as
        // the plain name.
        return pojo.getStatus() == Designer.Status.POPULAR ? "*" + pojo.getName() : pojo.getName();
    }

    @Override
    public void onDataLoaded(List<Designer> baseObjectPojo) {
        super.onDataLoaded(baseObjectPojo);
        // After the base class takes the new list, observers are told to redraw every row and
        // header.
        notifyDataSetChanged();
    }

    public static class Factory {

        private final DesignerAdapter.Factory designerAdapterFactory;

        public Factory(DesignerAdapter.Factory designerAdapterFactory) {
            this.designerAdapterFactory = designerAdapterFactory;
        }

        public <F extends Fragment, P extends BasePresenter<F>> PinnedHeaderDesignerAdapter<F, P> create(F fragment, P presenter) {

            // The fragment must be hosted by a BaseActionBarActivity, since getActivity is cast to
            // that type.
            return new PinnedHeaderDesignerAdapter<>(designerAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, presenter));
        }
    }
}
