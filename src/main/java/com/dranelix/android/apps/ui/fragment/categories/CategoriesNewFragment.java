/*
 * Shows a list of categories in a RecyclerView and swaps between a progress view, an error view
 * with a retry button, and the list itself as a CategoriesViewModel's LiveData emits resources.
 * onCreate injects dependencies and initialises the view model. onViewCreated builds the adapter
 * and starts observing. Each status the observer receives calls onLoading, onLoaded or
 * onLoadingError, and each of these sets the visibility of the same three bound views. Those view
 * fields are filled in by the matching view binding class.
 */
package com.dranelix.android.apps.ui.fragment.categories;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranelix.R;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.categories.CategoriesNewAdapter;
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.base.ui.view.BrandButton;
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager;
import com.dranelix.android.base.ui.viewmodel.categories.CategoriesViewModel;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.ViewType;

public class CategoriesNewFragment extends BaseViewModelFragment<CategoriesViewModel> implements ScrollableRecyclerView {

    @BindView(com.dranelix.android.apps.R.id.view_error) View errorView;
    @BindView(R.id.view_error_text_bottom) TextView errorBottomTextView;
    @BindView(R.id.view_error_button_bottom) BrandButton refreshButton;

    @BindView(com.dranelix.android.apps.R.id.fragment_cards_list_recycler_view) public RecyclerView recyclerView;
    @BindView(com.dranelix.android.apps.R.id.fragment_cards_list_progress_bar) public View progressBar;

    private CategoriesNewAdapter categoriesAdapter;

    private static final String POSITION = "POSITION";
    protected int position;

    /**
     * The title flag goes into the fragment arguments under "SET_TITLE" rather than a field, so it
     * survives when the system recreates the fragment. This class never reads it back itself.
     */
    public static CategoriesNewFragment newInstance(boolean setTitle) {
        CategoriesNewFragment categoriesFragment = new CategoriesNewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SET_TITLE", setTitle);
        categoriesFragment.setArguments(bundle);

        return categoriesFragment;
    }

    @Override
    protected int getLayoutId() {
        return com.dranelix.android.apps.R.layout.fragment_categories_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prepareRecyclerView();
    }

    private void prepareRecyclerView() {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();

        // isSale() returns false here, so the adapter is built in its non-sale mode unless a
        // subclass overrides isSale.
        categoriesAdapter = new CategoriesNewAdapter(activity,isSale());
        // Keeps up to ten off-screen item views ready for reuse before they go back to the shared
        // pool, so scrolling back over recent rows avoids rebinding them.
        recyclerView.setItemViewCacheSize(10);

        recyclerView.setLayoutManager(new RecyclerLinearLayoutManager(activity));
        recyclerView.setAdapter(categoriesAdapter);

        // The observer is tied to this fragment's view lifecycle. Null resources are ignored.
        viewModel.getCategories().observe(getViewLifecycleOwner(), resource -> {
            if(resource != null) {
                // 0 = success, 1 = loading, 2 = error
                switch (resource.getStatus()){
                    case 0:
                        categoriesAdapter.update(resource.getData());
                        // A successful load with no rows counts as a failure. For example, status
                        // 0 with an empty list gives size 0, so onLoaded(false) is called and the
                        // error view with its retry button is shown instead of an empty list.
                        onLoaded(resource.getData() != null && resource.getData().size() > 0);
                        break;
                    case 1:
                        onLoading();
                        break;
                    case 2:
                        onLoadingError();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public ViewType getViewType() {
        return ViewType.CATEGORIES;
    }

    @Override
    public String getTitle() {
        return getString(com.dranelix.android.apps.R.string.fragment_name_categories);
    }

    @Override
    public void onLoadingError() {
        super.onLoadingError();

        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);

        showRetryButton(refreshButton, errorBottomTextView);
    }

    @Override
    public void onLoading() {
        super.onLoading();

        recyclerView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded(boolean dataExists) {
        super.onLoaded(dataExists);

        // Any false or null condition falls back to the error state. Only a non-empty result shows
        // the list and hides both the progress and error views.
        if(!dataExists || progressBar == null || errorView == null || recyclerView == null) {
            onLoadingError();
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Uses a three-state Boolean. Nested inside a parent fragment it returns null, and at top
        // level it returns true.
        if (getParentFragment() != null)
            return null;
        else
            return true;
    }

    @Override
    public void scrollToTop() {
        final RecyclerViewPositionHelper positionHelper = new RecyclerViewPositionHelper(recyclerView);
        // Scrolls only when the first visible row is past index 0. If the list already starts at
        // row 0, no scroll is issued.
        if (positionHelper.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init(CategoriesViewModel.class), and both run in onCreate, before
        // onViewCreated reads viewModel in prepareRecyclerView.
        NapApplication.getComponent().inject(this);
        init(CategoriesViewModel.class);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null only on a fresh creation, so the page-loaded event is not
        // sent again when the fragment is restored, for example after a rotation.
        if (savedInstanceState == null) {
            AnalyticsUtils.getInstance().trackEvent(((BaseActionBarActivity) getActivity()).getCurrentFragment(), "Shop page - loaded");
        }
    }

    /**
     * Passed to the adapter in prepareRecyclerView. Subclasses can override it to switch the
     * adapter's mode.
     */
    public boolean isSale(){
        return false;
    }
}
