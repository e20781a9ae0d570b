/*
 * The adapter takes the designers list, keys each designer by its name, and passes popular
 * designers under a '*' prefix. It also gives the first section its own title when that section
 * starts with a popular designer. Its Factory builds the inner DesignerAdapter from a fragment's
 * activity, the fragment and a presenter.
 */
package com.dranelix.android.base.ui.designer.legacy.adapter;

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

import javax.inject.Inject;

/**
 * Wraps this package's DesignerAdapter and adds pinned section headers: the popular designers
 * first under a star, then one section per initial.
 */
public class PinnedHeaderDesignerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends PinnedHeaderObservableAdapter<Designer, List<Designer>, OF, P, DesignersFlow, DesignerAdapter<OF, P>> {

    /**
     * Used as the title of section 0 only.
     */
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
        // Only section 0 is checked, and only against item 0. For example, with items [Zed
        // (popular), Alpha], section 0 gets this header. If Alpha comes first, the base class
        // title is used.
        boolean popularTitlePosition = section == 0 && getItem(0).getStatus() == Designer.Status.POPULAR;
        return popularTitlePosition ? POPULAR_DESIGNERS_HEADER : super.getSectionTitle(section);
    }

    @Override
    protected String getIndexableStringFromPojo(Designer pojo) {
        // For example, popular "Zed" is indexed as "*Zed", and "Alpha" is indexed as "Alpha".
        return pojo.getStatus() == Designer.Status.POPULAR ? "*" + pojo.getName() : pojo.getName();
    }

    @Override
    public void onDataLoaded(List<Designer> baseObjectPojo) {
        super.onDataLoaded(baseObjectPojo);
        // Refreshes the list after the base class has taken the new data.
        notifyDataSetChanged();
    }

    public static class Factory {

        private final DesignerAdapter.Factory designerAdapterFactory;

        @Inject
        public Factory(DesignerAdapter.Factory designerAdapterFactory) {
            this.designerAdapterFactory = designerAdapterFactory;
        }

        public <F extends Fragment, P extends BasePresenter<F>> PinnedHeaderDesignerAdapter<F, P> create(F fragment, P presenter) {
            // The hosting activity must be a BaseActionBarActivity, or the cast throws
            // ClassCastException.
            return new PinnedHeaderDesignerAdapter<>(designerAdapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, presenter));
        }
    }
}
