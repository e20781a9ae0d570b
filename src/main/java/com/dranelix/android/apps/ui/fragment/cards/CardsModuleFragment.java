/*
 * Fragment that shows the cards module list. An injected factory supplies its presenter through
 * the base class, and once the view exists the presenter is given the bound recycler view and
 * progress bar to drive. A SET_TITLE flag decides whether the host action-bar activity's toolbar
 * title is set to the sale title after the activity is created. newInstance passes the flag in the
 * arguments, and the saved state carries it across recreation.
 */
package com.dranelix.android.apps.ui.fragment.cards;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.cards.CardsModulePresenter;

import javax.inject.Inject;

public class CardsModuleFragment
        extends BaseFragment<CardsModuleFragment, CardsModulePresenter, CardsModulePresenter.Factory> {
    public static String CARDS_MODULE_FRAGMENT_TAG = "CARDS_MODULE_FRAGMENT_TAG";

    @Inject CardsModulePresenter.Factory presenterFactory;

    @Bind(R.id.fragment_cards_list_recycler_view) public RecyclerView recyclerView;
    @Bind(R.id.fragment_cards_list_progress_bar) public View progressBar;

    private boolean setTitle;

    public static CardsModuleFragment newInstance(boolean setTitle) {
        CardsModuleFragment fragment = new CardsModuleFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("SET_TITLE", setTitle);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected CardsModulePresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cards_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_name_sale);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the flag comes from the arguments set by newInstance, and after
        // recreation it comes from the state written in onSaveInstanceState. The chosen bundle
        // must not be null, so the fragment has to be built through newInstance.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        setTitle = bundle.getBoolean("SET_TITLE");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.prepareRecyclerView(recyclerView, progressBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (setTitle) {
            // The cast requires the host to be a BaseActionBarActivity.
            BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
            activity.setToolbarTitle(getTitle());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("SET_TITLE", setTitle);
    }

}
