/*
 * Base for fragments whose floating action button can expand into a content panel. onAttach picks
 * up the activity's transition listener, and onActivityCreated wires click and long click on the
 * button. Each onResume builds a fresh visibility handler and transition delegate. The click
 * handlers, the dialog button callbacks, and the show, hide and collapse methods then use those
 * objects. onPause clears the delegate's listeners but keeps the delegate.
 */
package com.dranelix.android.base.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.fab.FabVisibilityHandler;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate;

public abstract class BaseFabContainingFragment<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> extends BaseFragment<F, P, BF> implements BaseFabFragment.FabButtonListener, FabVisibilityHandler.OnFabStateChangedListener {
    public static final String FAB_VISIBLE = "FAB_VISIBLE";

    private FabFragmentTransitionDelegate.FragmentTransitionListener fragmentTransitionListener;

    private FabFragmentTransitionDelegate transitionDelegate;

    protected FabVisibilityHandler fabVisibilityHandler;

    /**
     * Read only when the visibility handler is built in onResume, so a change takes effect at the
     * next resume.
     */
    protected volatile boolean fabVisible;

    protected abstract FloatingActionButton getFab();
    protected abstract ViewGroup getRootContainer();
    protected abstract BaseFabFragment getFabFragment();

    /**
     * Will execute when primary FAB button is clicked
     */
    protected abstract void onFabClick();

    /**
     * Will execute when primary FAB button is long pressed
     */
    protected abstract void onFabLongClick();

    protected abstract String getFabFragmentTitle();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getFab().setOnClickListener(view -> {
            // The listener reads transitionDelegate at click time, so it expects onResume to have
            // created it. A tap toggles the panel: it collapses if expanded, and otherwise expands
            // only while the fragment is added and neither removing nor detached.
            if (transitionDelegate.isExpanded()) {
                transitionDelegate.collapseContent();
            } else if (isAdded() && !isRemoving() && !isDetached()){
                transitionDelegate.expandContent(getFab());
            }
            // Runs after either branch, including when neither expands.
            onFabClick();
        });

        getFab().setOnLongClickListener(view -> {
            onFabLongClick();
            // Returning true consumes the long press, so no click follows it.
            return true;
        });

    }

    private void prepareTransitionDelegate() {
        transitionDelegate = new FabFragmentTransitionDelegate(getActivity(),
            getRootContainer(), getFabFragment(), fragmentTransitionListener, this, getFab(), getActivity().getSupportFragmentManager());
    }

    public void collapseFabIfOpened() {
        if (transitionDelegate != null) {
            transitionDelegate.forceCollapseFab();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Otherwise the listener stays null, and the delegate is built with null.
        if (context instanceof LandingActivityActions) {
            fragmentTransitionListener = ((LandingActivityActions) context).getFragmentTransitionListener();
        }
    }

    protected FabVisibilityHandler initialiseFabVisibilityHandler() {
        return new FabVisibilityHandler(getFab(), fabVisible);
    }

    public void hideFab() {
        // Null checks make show and hide do nothing before the first onResume.
        if (fabVisibilityHandler != null) {
            fabVisibilityHandler.hideFab();
        }
    }

    public void showFab() {
        if (fabVisibilityHandler != null) {
            fabVisibilityHandler.showFab();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fabVisibilityHandler = initialiseFabVisibilityHandler();
        // Replaces any delegate from an earlier resume.
        prepareTransitionDelegate();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (transitionDelegate != null ) {
            transitionDelegate.clearListeners();
        }
    }

    @Override
    public void onFabPositiveButtonClick() {
        // Unlike collapseFabIfOpened, these callbacks use the delegate without a null check, so
        // they assume onResume has run.
        transitionDelegate.collapseContent();
    }

    @Override
    public void onFabNegativeButtonClick() {
        // Only the negative button passes true to collapseContent.
        transitionDelegate.collapseContent(true);
    }

    @Override
    public void onFabNeutralButtonClick() {
        transitionDelegate.collapseContent();
    }

}
