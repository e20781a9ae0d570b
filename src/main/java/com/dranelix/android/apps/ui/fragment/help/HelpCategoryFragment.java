/*
 * Shows one level of the help tree as a list, either of categories or of sections, and hands the
 * recycler view and the list to a presenter that fills it. Each factory puts a title and one list
 * into the arguments; the title is read back from them, and both lists are written to saved state
 * and read back on restore. The layout opens with the error view and spinner hidden.
 */
package com.dranelix.android.apps.ui.fragment.help;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.presenter.help.HelpCategoryPresenter;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.help.pojo.HelpCategory;
import com.dranelix.api.client.help.pojo.HelpSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class HelpCategoryFragment extends BaseFragment<HelpCategoryFragment, HelpCategoryPresenter, HelpCategoryPresenter.Factory> implements ScrollableRecyclerView {

    @BindView(R.id.help_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.help_initial_progress_bar)
    View progressBar;

    /**
     * Keys shared by the arguments bundle and the saved-state bundle.
     */
    private static final String CATEGORIES = "CATEGORIES";
    private static final String SECTIONS = "SECTIONS";
    private static final String TITLE = "TITLE";

    /**
     * Categories take priority in onViewCreated; sections are used only when categories is null.
     */
    private ArrayList<HelpCategory> categories;
    private ArrayList<HelpSection> sections;

    @Inject
    HelpCategoryPresenter.Factory presenterFactory;

    /**
     * Puts only the categories list in the arguments, so the sections key stays absent.
     */
    public static HelpCategoryFragment newInstanceByCategories(ArrayList<HelpCategory> categories, String title) {
        final Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putSerializable(CATEGORIES, categories);
        final HelpCategoryFragment helpCategoryFragment = new HelpCategoryFragment();
        helpCategoryFragment.setArguments(args);
        return helpCategoryFragment;
    }

    public static HelpCategoryFragment newInstanceBySections(ArrayList<HelpSection> sections, String title) {
        final Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putSerializable(SECTIONS, sections);
        final HelpCategoryFragment helpCategoryFragment = new HelpCategoryFragment();
        helpCategoryFragment.setArguments(args);
        return helpCategoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init(), so presenterFactory is already set by then.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // Both keys are always written, even with a null list, so a later restore finds both keys
        // present.
        outState.putSerializable(CATEGORIES, categories);
        outState.putSerializable(SECTIONS, sections);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        // containsKey leaves a field unchanged when its key is missing, but a key saved with null
        // restores the field to null.
        if (outState.containsKey(CATEGORIES)) {
            categories = (ArrayList<HelpCategory>) outState.getSerializable(CATEGORIES);
        }
        if (outState.containsKey(SECTIONS)) {
            sections = (ArrayList<HelpSection>) outState.getSerializable(SECTIONS);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        if (categories != null) {
            presenter.prepareCategoriesRecyclerView(recyclerView, categories);
        } else {
            // Reached whenever categories is null; sections is passed as it is, even if it is also
            // null.
            presenter.prepareSectionsRecyclerView(recyclerView, sections);
        }
    }

    @Override
    protected HelpCategoryPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.HELP;
    }

    @Override
    public String getTitle() {
        // Read from the arguments on each call; both factories set this key.
        return getArguments().getString(TITLE);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Returns false for a top-level fragment and null when nested inside a parent fragment.
        return getParentFragment() == null ? false : null;
    }

    @Override
    public void scrollToTop() {
        RecyclerViewPositionHelper recyclerViewPositionHelper = new RecyclerViewPositionHelper(recyclerView);
        // Scrolls only when the first visible row is past position 0, so a list already at the top
        // is left alone.
        if (recyclerViewPositionHelper.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the base class tears down the fragment.
        presenter.onDestroy();
        super.onDestroy();
    }
}
