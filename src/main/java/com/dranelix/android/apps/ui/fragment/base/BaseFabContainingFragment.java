package com.dranelix.android.apps.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.fab.FabVisibilityHandler;
import com.dranelix.android.apps.ui.view.fab.FloatingActionButton;
import com.dranelix.android.apps.ui.view.fab.animation.FabFragmentTransitionDelegate;
import com.dranelix.android.apps.utils.AnalyticsUtils;

/**
 * {@link Fragment} for situations where the Fragment design contains a {@link FloatingActionButton}; which
 * results in the another {@link Fragment} being overlaid ontop for further user interaction.
 */
public abstract class BaseFabContainingFragment<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> extends BaseFragment<F, P, BF>
        implements BaseFabFragment.FabButtonListener, FabVisibilityHandler.OnFabStateChangedListener {

    public static final String FAB_VISIBLE = "FAB_VISIBLE";

    /**
     * Only read when onResume builds a new FabVisibilityHandler; volatile makes a write from
     * another thread visible to that read.
     */
    protected volatile boolean fabVisible;
    private FabFragmentTransitionDelegate transitionDelegate;

    protected FabVisibilityHandler fabVisibilityHandler;
    private FabFragmentTransitionDelegate.FragmentTransitionListener fragmentTransitionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; failing at attach is clearer than failing
        // later when the delegate is built with a null listener.
        if (context instanceof FabFragmentTransitionDelegate.FragmentTransitionListener) {
            fragmentTransitionListener = (FabFragmentTransitionDelegate.FragmentTransitionListener) context;
        } else {
            throw new RuntimeException("Activity must implement FragmentTransitionListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener uses transitionDelegate, which exists only after the first onResume.
        getFab().setOnClickListener(v -> {
            if (transitionDelegate.isExpanded()) {
                transitionDelegate.collapseContent();
            } else if (isAdded() && !isRemoving() && !isDetached()) {
                transitionDelegate.expandContent(getFab());
                // Assumes the host is a BaseShoppingActivity; any other host throws
                // ClassCastException here.
                BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Fab product list - opened", "Title", getFabFragmentTitle());
            }
            // Runs on every click, whether the content collapsed, expanded or neither.
            onFabClick();
        });

        getFab().setOnLongClickListener(v -> {
            onFabLongClick();
            // Returning true consumes the long press, so no click is also delivered.
            return true;
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler is built on every resume; only fabVisible carries visibility across a
        // pause.
        fabVisibilityHandler = initialiseFabVisibilityHandler();
        prepareTransitionDelegate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null only if onPause runs before any onResume; the next onResume replaces the delegate.
        if (transitionDelegate != null) {
            transitionDelegate.clearListeners();
        }
    }

    protected FabVisibilityHandler initialiseFabVisibilityHandler() {
        return new FabVisibilityHandler(getFab(), fabVisible);
    }

    /**
     * Prepare the {@link #transitionDelegate} so its ready to accept the transition {@link Fragment}
     */
    private void prepareTransitionDelegate() {
        // Rebuilt on each resume so it uses the current activity, fragment manager and
        // getFabFragment() result.
        transitionDelegate = new FabFragmentTransitionDelegate(getActivity(), getRootContainer(), getFabFragment(),
                fragmentTransitionListener, this, getFab(), getActivity().getSupportFragmentManager());
    }

    /**
     * Collapse the open {@link Fragment} and stay on the current {@link Fragment}
     */
    @Override
    public void onFabNeutralButtonClick() {
        transitionDelegate.collapseContent();
    }

    @Override
    public void onFabNegativeButtonClick() {
        transitionDelegate.collapseContent(true);
    }

    /**
     * Collapse the open {@link Fragment} and stay on the current {@link Fragment}
     */
    @Override
    public void onFabPositiveButtonClick() {
        transitionDelegate.collapseContent();
    }

    /**
     * Show the {@link FloatingActionButton}
     */
    public void showFab() {
        // Does nothing until the first onResume creates the handler.
        if (fabVisibilityHandler != null)
            fabVisibilityHandler.showFab();
    }

    /**
     * Hide the {@link FloatingActionButton}
     */
    public void hideFab() {
        if (fabVisibilityHandler != null)
            fabVisibilityHandler.hideFab();
    }

    /**
     * Ensure that if the {@link FloatingActionButton} is active then it is collapsed back to its original icon.
     */
    public void collapseFabIfOpened() {
        // Does nothing until the first onResume creates the delegate.
        if (transitionDelegate != null) {
            transitionDelegate.forceCollapseFab();
        }
    }

    protected abstract void onFabClick();

    protected abstract void onFabLongClick();

    protected abstract FloatingActionButton getFab();

    /**
     * Widget will be used to contain the content view of the {@link Fragment}
     *
     * @return container
     */
    protected abstract ViewGroup getRootContainer();

    /**
     * Custom {@link Fragment} to be overlaid ontop the {@link #getRootContainer()}
     *
     * @return {@link Fragment} layered ontop {@link #getRootContainer()}
     */
    protected abstract BaseFabFragment getFabFragment();

    protected abstract String getFabFragmentTitle();

}
