/*
 * Runs the search screen: it hands its bound views to a SearchNewPresenter and forwards query text
 * events to it. onCreate injects the presenter factory through the application component before
 * calling init(). onViewCreated gives the presenter the auto-suggest list and both error views,
 * then may start a visual search by camera or gallery, based on flags taken from the saved state
 * or, on first creation, from the arguments. A click on the search wrapper cancels the search in
 * the hosting SearchActivity.
 */
package com.dranelix.android.base.ui.fragment.search;

import javax.inject.Inject;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.SearchActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.presenter.search.SearchNewPresenter;
import com.dranelix.android.base.utils.AnalyticsNewUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.ui.view.ErrorView;

public class SearchNewFragment extends BaseFragment<SearchNewFragment, SearchNewPresenter, SearchNewPresenter.Factory> {

    /**
     * Bundle keys for the two launch flags; newInstance writes them and onViewCreated reads them
     * back.
     */
    private static String LAUNCH_CAMERA_KEY = "LAUNCH_CAMERA_KEY";
    private static String LAUNCH_GALLERY_KEY = "LAUNCH_GALLERY_KEY";

    @Inject
    SearchNewPresenter.Factory presenterFactory;

    @BindView(R.id.search_auto_suggest_recycler_view)
    RecyclerView autoSuggestRecyclerView;

    @BindView(R.id.search_error_suggest_view)
    View errorSuggestView;

    @BindView(R.id.search_error_result_view)
    ErrorView errorResultView;

    private String queryText;

    /**
     * The boxed arguments are unboxed by putBoolean, so passing null for either throws
     * NullPointerException.
     */
    public static SearchNewFragment newInstance(Boolean withCamera, Boolean withGallery) {
        SearchNewFragment fragment = new SearchNewFragment();
        Bundle args = new Bundle();
        args.putBoolean(LAUNCH_CAMERA_KEY, withCamera);
        args.putBoolean(LAUNCH_GALLERY_KEY, withGallery);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_name_search);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    protected SearchNewPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes before init() so that presenterFactory, which getPresenterFactory
        // returns, is already set when init() runs.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.setupViews(autoSuggestRecyclerView, errorSuggestView, errorResultView);
        presenter.setupErrorResultViews(false);

        // On first creation there is no saved state, so the flags come from the newInstance
        // arguments; after recreation the saved bundle is read, and a missing key reads as false.
        if(savedInstanceState == null)
            savedInstanceState = getArguments();

        // Camera takes priority: newInstance(true, true) opens only the camera, and the gallery is
        // checked only when the camera flag is false.
        if(savedInstanceState.getBoolean(LAUNCH_CAMERA_KEY, false)) {
            presenter.onVisualSearchCameraClick();
        } else if(savedInstanceState.getBoolean(LAUNCH_GALLERY_KEY, false)) {
            presenter.onVisualSearchUploadPhotoClick();
        }
    }

    public String getQueryText() {
        return queryText;
    }

    /**
     * Only forwards the text to the presenter; no query state is kept in the fragment.
     */
    public void onQueryTextChange(String query) {
        presenter.onQueryTextChange(query);
    }

    public void onQueryTextSubmit(String query) {
        presenter.onQueryTextSubmit(query);
    }

    /**
     * Answer comes entirely from the presenter.
     */
    public String getCorrectQuery() {
        return presenter.getCorrectQuery();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to analytics every time the fragment resumes, not only on the first
        // show.
        AnalyticsNewUtils.trackScreen(getActivity(), this);
    }

    @OnClick
    public void onSearchWrapper() {
        ((SearchActivity)getActivity()).cancelSearch();
    }
}
