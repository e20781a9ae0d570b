/*
 * Shows help main categories in a RecyclerView. When a Help object arrives, its main-category list
 * is cached, and each row is inflated as a HelpMainCategoryViewTag showing that category's title.
 * All rows are then redrawn. Instances are built through the nested Factory, which holds one
 * injected HelpFlow and takes the host activity from the owning fragment.
 */
package com.dranelix.android.apps.ui.adapter.help;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.apps.ui.flow.help.HelpFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.help.HelpMainCategoryViewTag;
import com.dranelix.api.client.help.pojo.Help;
import com.dranelix.api.client.help.pojo.HelpMainCategory;

import java.util.List;

import javax.inject.Inject;

public class HelpAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseObservableRecyclerAdapter<HelpMainCategory, Help, OF, P, HelpFlow> {

    protected HelpAdapter(BaseActionBarActivity ownerActivity, HelpFlow helpFlow, OF ownerFragment, P presenter) {
        super(ownerActivity, helpFlow, ownerFragment, presenter);
    }

    @Override
    protected List<HelpMainCategory> getPojoListFromParent(Help pojo) {
        // The cache is refilled only while it is null or empty. If a first Help brings three
        // categories, a later Help with five still yields the cached three; an empty first list is
        // replaced on the next call.
        if (cachedItemList == null || cachedItemList.isEmpty()) {
            cachedItemList = pojo.getMainCategories();
        }
        return cachedItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets this one holder type, which the cast in
        // onBindViewHolder relies on.
        return new HelpMainCategoryViewTag(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_help_main, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HelpMainCategory pojo = getPojo(position);
        HelpMainCategoryViewTag viewHolder = (HelpMainCategoryViewTag) holder;
        viewHolder.titleTextView.setText(pojo.getMainCategoryTitle());
    }

    @Override
    protected void onDataLoaded(Help pojo) {
        super.onDataLoaded(pojo);
        // Runs after the superclass has handled the new data, then redraws every row.
        notifyDataSetChanged();
    }

    public static class Factory {

        private final HelpFlow helpFlow;

        @Inject
        public Factory(HelpFlow helpFlow) {
            this.helpFlow = helpFlow;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> HelpAdapter<OF, P> create(OF ownerFragment, P presenter) {
            // The fragment must be attached to a BaseActionBarActivity; any other activity type
            // makes this cast throw ClassCastException.
            return new HelpAdapter<>((BaseActionBarActivity) ownerFragment.getActivity(), helpFlow, ownerFragment, presenter);
        }
    }
}
