/*
 * Shows one level of the help tree as a tappable list and sends each tap to the next help screen.
 * A fragment calls prepareCategoriesRecyclerView for a list of categories or
 * prepareSectionsRecyclerView for a list of sections. Each one builds the matching inner adapter,
 * attaches a vertical LinearLayoutManager and registers a RecyclerItemClick listener. That
 * listener opens either a HelpPageFragment or a nested HelpCategoryFragment through the host
 * BaseActivity. Both prepare methods store the RecyclerView in one shared field, which onDestroy
 * uses to remove the click listener, and Factory builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.help;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActivity;
import com.dranelix.android.base.ui.adapter.base.BaseRecyclerAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.help.HelpMainCategoryViewTag;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.api.client.help.pojo.HelpCategory;
import com.dranelix.api.client.help.pojo.HelpSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HelpCategoryPresenter extends BasePresenter<HelpCategoryFragment> {

    /**
     * Holds the last RecyclerView passed to either prepare method. onDestroy detaches the click
     * helper only from this view, so preparing a second view replaces the reference to the first.
     */
    private RecyclerView recyclerView;

    HelpCategoryPresenter(HelpCategoryFragment view, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
        super(view, connectivityStateFlow);
    }

    public void prepareCategoriesRecyclerView(RecyclerView recyclerView, List<HelpCategory> categories) {
        this.recyclerView = recyclerView;
        final HelpCategoryAdapter adapter = new HelpCategoryAdapter();
        adapter.setValues(categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // The click helper reports an adapter position, and that position is looked up in this
        // same adapter, so it matches the row the user tapped.
        RecyclerItemClick.add(recyclerView).setOnItemClickListener((recyclerView1, position, view) -> {
            HelpCategory category = adapter.getPojo(position);

            // A category with exactly one section skips the section list and opens that section's
            // page directly, titled by the section. Any other count, including zero, opens a
            // nested HelpCategoryFragment that lists the sections under the category's page title
            // and receives its own ArrayList copy of them.
            if (category.getCategoryitems().size() == 1) {
                HelpSection section = category.getCategoryitems().get(0);
                String contents = section.getSectionContents();
                String title = section.getSectionTitle();
                ((BaseActivity) fragment.getActivity()).fragmentTransaction(HelpPageFragment.newInstance(title, contents), title, true, true);
            } else {
                ((BaseActivity) fragment.getActivity()).fragmentTransaction(HelpCategoryFragment.newInstanceBySections(new ArrayList<>(category.getCategoryitems()), category.getPageTitle()), category.getPageTitle(), true, true);
            }
        });
    }

    /**
     * Same wiring as prepareCategoriesRecyclerView, one level down: every tap on a section opens
     * its page, with no branching on the section's contents.
     */
    public void prepareSectionsRecyclerView(RecyclerView recyclerView, List<HelpSection> sections) {
        this.recyclerView = recyclerView;
        final HelpSectionAdapter adapter = new HelpSectionAdapter();
        adapter.setValues(sections);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        RecyclerItemClick.add(recyclerView).setOnItemClickListener((recyclerView1, position, view) -> {
            HelpSection section = adapter.getPojo(position);
            ((BaseActivity) fragment.getActivity()).fragmentTransaction(HelpPageFragment.newInstance(section.getSectionTitle(), section.getSectionContents()), section.getSectionTitle(), true, true);
        });
    }

    /**
     * Removes the item-click helper and drops the view reference. Because of the null check, a
     * second call, or a call before any prepare method, does nothing.
     */
    public void onDestroy() {
        if (recyclerView != null) {
            RecyclerItemClick.remove(recyclerView);
            recyclerView = null;
        }
    }

    /**
     * Holds the injected dependencies and builds a new presenter for each fragment passed to
     * create.
     */
    public static class Factory extends BasePresenter.Factory<HelpCategoryFragment, HelpCategoryPresenter> {
        private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

        @Inject
        public Factory(final Thread.UncaughtExceptionHandler uncaughtExceptionHandler, final ConnectivityStateFlow connectivityStateFlow) {
            super(connectivityStateFlow);
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;
        }

        @Override
        public HelpCategoryPresenter create(HelpCategoryFragment fragment) {
            return new HelpCategoryPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        }
    }

    /**
     * Inner (non-static) class, so each instance is tied to the presenter that created it. It
     * renders each HelpCategory as one row showing its page title.
     */
    public class HelpCategoryAdapter extends BaseRecyclerAdapter<HelpCategory> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot set to false because RecyclerView attaches item views
            // itself.
            return new HelpMainCategoryViewTag(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_help_main, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final HelpMainCategoryViewTag viewHolder = (HelpMainCategoryViewTag) holder;
            final HelpCategory category = getPojo(position);
            viewHolder.titleTextView.setText(category.getPageTitle());
        }
    }

    /**
     * Uses the same row layout and view holder as HelpCategoryAdapter but shows the section title.
     */
    public class HelpSectionAdapter extends BaseRecyclerAdapter<HelpSection> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HelpMainCategoryViewTag(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_help_main, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final HelpMainCategoryViewTag viewHolder = (HelpMainCategoryViewTag) holder;
            final HelpSection sectionItem = getPojo(position);
            viewHolder.titleTextView.setText(sectionItem.getSectionTitle());
        }
    }

}
