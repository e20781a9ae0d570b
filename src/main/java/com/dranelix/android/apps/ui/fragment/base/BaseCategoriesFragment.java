/*
 * Base fragment for category lists. The injected presenter factory yields a CategoriesPresenter,
 * which prepares the recycler view once the view exists, using the subclass's isSale answer. The
 * current list position and a title flag are saved to the state bundle; after a restore, the saved
 * position is reapplied in onDataLoaded once data arrives. The error and progress views are
 * toggled by the two load callbacks.
 */
package com.dranelix.android.apps.ui.fragment.base;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.presenter.categories.CategoriesPresenter;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;

import javax.inject.Inject;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;

public abstract class BaseCategoriesFragment extends BaseFragment<BaseCategoriesFragment, CategoriesPresenter, CategoriesPresenter.Factory> implements ScrollableRecyclerView {

    private static final String POSITION = "POSITION";

    @Inject
    CategoriesPresenter.Factory presenterFactory;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.fragment_cards_list_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.fragment_cards_list_progress_bar)
    public View progressBar;

    protected int position;

    /**
     * Private, so within this class it is only assigned in onRestoreState; it stays false on a
     * first creation, so the toolbar title is left alone.
     */
    private boolean setTitle;

    @Override
    protected CategoriesPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Returns null when nested inside a parent fragment and true for a top-level fragment; the
        // boxed Boolean is what allows the null result.
        return (getParentFragment() != null) ? null : true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // presenter is dereferenced without a null check, so the base class must have created it
        // before the view is built.
        presenter.prepareRecyclerView(recyclerView, isSale());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (setTitle) {
            // The cast throws ClassCastException if the host activity is not a
            // BaseActionBarActivity.
            BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
            activity.setToolbarTitle(getTitle());
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putBoolean("SET_TITLE", setTitle);
        // Reads presenter without a null check, so state can only be saved while a presenter
        // exists.
        outState.putInt(POSITION, presenter.getCurrentPosition());
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        setTitle = outState.getBoolean("SET_TITLE");
        // Missing keys read as false and 0, so a bundle without them means no title change and no
        // scroll restore.
        position = outState.getInt(POSITION);
    }

    public void onDataLoadError() {
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void onDataLoaded() {
        // A position of 0 is skipped because the list already starts there; position is never
        // cleared here, so a restored position is applied again on every later load.
        if (presenter != null && position > 0) {
            presenter.setListPosition(position);
        }
        progressBar.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }

    public abstract boolean isSale();

    @Override
    public void scrollToTop() {
        RecyclerViewPositionHelper recyclerViewPositionHelper = new RecyclerViewPositionHelper(recyclerView);
        // Scrolls only when the first visible item is past index 0, so a list already at the top
        // is not animated.
        if (recyclerViewPositionHelper.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
