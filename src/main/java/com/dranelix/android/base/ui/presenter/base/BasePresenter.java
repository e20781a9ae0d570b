/*
 * Base class for fragment presenters that ties Rx subscriptions and connectivity notifications to
 * the fragment lifecycle. The fragment drives it: onActivityCreated subscribes to connectivity
 * state, and each change is fanned out to the registered ConnectionChangeListener objects.
 * onResume swaps in a new subscription container and parks the old one if it still holds
 * subscriptions, onPause clears the current container, and onDestroy releases listeners, both
 * containers and the registered reactive flows. Subclasses are built through a Factory that
 * already carries the connectivity flow, and they override the page-info getters, which default to
 * null.
 */
package com.dranelix.android.base.ui.presenter.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.reactive.flow.base.ReactiveUiFlow;
import com.dranelix.core.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.ConnectionChangeListener;
import com.dranelix.android.base.utils.extensions.FragmentExtensions;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.objects.CeddlPageInfo;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BasePresenter<F extends Fragment> implements CeddlPageInfo {
    public final F fragment;

    /**
     * Replaced on every onResume, so subclasses must read this field at the moment they add a
     * subscription rather than keep a reference to an earlier container.
     */
    protected CompositeSubscription subscriptions;

    /** The containers onResume replaced, with what they still hold; released in onDestroy. */
    private final CompositeSubscription replacedSubscriptions = new CompositeSubscription();
    
    private final ConnectivityStateFlow connectivityStateFlow;

    /**
     * A set, so registering the same flow twice keeps one entry; emptied in onDestroy.
     */
    private final HashSet<ReactiveUiFlow> reactiveUiFlows = new HashSet<>();

    private final Observer<Boolean> connectionObserver;
    
    private List<ConnectionChangeListener> connectionChangeListeners = new ArrayList<>();
    
    protected BasePresenter(
        F fragment,
        ConnectivityStateFlow connectivityStateFlow
    ) {
        this.subscriptions = new CompositeSubscription();
        this.connectivityStateFlow = connectivityStateFlow;
        this.fragment = fragment;
        // Built once, so the same observer is passed to every connectivity subscription; it is
        // made from onConnectionStateChanged, which subclasses may override.
        this.connectionObserver = RxUtils.getObserver(this::onConnectionStateChanged);
    }
    
    /** The page's analytics naming; a presenter that tracks its page overrides what it knows. */
    @Override
    public String getPageName() { return null; }

    @Override
    public String getPageType() { return null; }

    @Override
    public String getPrimaryCategory() { return null; }

    @Override
    public String getSubCategory1() { return null; }

    @Override
    public String getSubCategory2() { return null; }

    @Override
    public String getSubCategory3() { return null; }

    @Override
    public String getSubCategory4() { return null; }

    @Override
    public Attributes getExtraPageAttributes() { return null; }

    public interface PresenterFactory <F extends Fragment, P extends BasePresenter<F>> {
        P create(F fragment);
    }
    
    public abstract static class Factory<F extends Fragment, P extends BasePresenter<F>> implements PresenterFactory<F, P> {
        protected final ConnectivityStateFlow connectivityStateFlow;
    
        public Factory(ConnectivityStateFlow connectivityStateFlow) {
            this.connectivityStateFlow = connectivityStateFlow;
        }

        @Override
        public abstract P create(F fragment);
    }

    public void addConnectionChangeListener(ConnectionChangeListener connectionChangeListener){
        connectionChangeListeners.add(connectionChangeListener);
    }
    
    public void clearConnectionListeners() {
        // Swaps in a fresh list instead of clearing the old one, so a notification loop already
        // iterating the old list runs to its end.
        connectionChangeListeners = new ArrayList<>();
    }
    
    public void onCreate(Bundle savedInstanceState) {}

    /**
     * Returns null unless the fragment exists, is active and has its view initialised, so callers
     * must null-check the result before touching views.
     */
    protected final F getSafeFragment() {
        if (fragment != null && FragmentExtensions.isActive(fragment) && FragmentExtensions.getViewIsInitialised(fragment)) {
            return fragment;
        } else {
            return null;
        }
    }

    public boolean isConnected(){
        return ApplicationUtils.isConnected();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // The only place the connectivity subscription is added; the container created in onResume
        // starts without it, and onDestroy releases the one that holds it.
        subscriptions.add(connectivityStateFlow.subscribe(connectionObserver, fragment));
    }

    protected void onConnectionStateChanged(Boolean connected){
        for(ConnectionChangeListener connectionChangeListener : connectionChangeListeners){
            connectionChangeListener.onConnectionStateChanged(connected);
        }
    }
    
    public void reloadOnReconnect(){}

    public void onRestoreState(Bundle savedInstanceState){}

    public void onSaveState(Bundle outState){}

    public void onSaveInstanceState(Bundle outState){}

    public void onDestroy() {
        clearConnectionListeners();
        subscriptions.unsubscribe();
        // Unsubscribes every parked container, including the one holding the connectivity
        // subscription.
        replacedSubscriptions.clear();
        reactiveUiFlows.clear();
    }

    /**
     * Cleared, not unsubscribed: a view rebuilt from the back stack subscribes (onViewCreated,
     * onActivityCreated) before onResume, and an unsubscribed container would drop those at once.
     */
    public void onPause() {
        subscriptions.clear();
    }

    public void onResume() {
        // Example: after onActivityCreated adds the connectivity subscription, this container
        // holds one entry, so it is parked in replacedSubscriptions and stays live. An empty
        // container is simply dropped.
        if (subscriptions.hasSubscriptions()) {
            replacedSubscriptions.add(subscriptions);
        }
        subscriptions = new CompositeSubscription();
    }

    public void registerReactiveUiFlow(ReactiveUiFlow reactiveUiFlow) {
        L.d(this, "Registering reactive UI flow " + reactiveUiFlow);
        reactiveUiFlows.add(reactiveUiFlow);
    }
}
