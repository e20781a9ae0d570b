/*
 * Base for list adapters whose items come from a UiFlow that emits a parent object. loadData()
 * tells an optional listener and the activity that loading has started, then subscribes one shared
 * observer wrapped in a UiSafeObserver tied to the fragment. On success, onDataLoaded replaces the
 * cached list through getPojoListFromParent and notifies everyone; on error, onDataLoadError
 * records the failure. When the presenter reports that the connection is back, a failed load is
 * subscribed again.
 */
package com.dranelix.android.base.ui.adapter.base;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.apps.utils.ConnectionChangeListener;
import com.dranelix.core.RxUtils;

import java.util.List;

import rx.Observer;

@Deprecated
public abstract class BaseObservableAdapter<POJO, PARENTPOJO, F extends Fragment, P extends BasePresenter<F>, UF extends UiFlow<PARENTPOJO>>
        extends BaseViewTagAdapter<POJO>
        implements ConnectionChangeListener {

    /**
     * When false, the activity is not told that loading has started, though the listener still is.
     */
    protected boolean showLoadingBar = true;

    public interface DataLoadingListener<PARENTPOJO> {
        void onDataLoading();

        void onDataLoadingApiError(Throwable error);

        void onDataLoaded(PARENTPOJO pojo);
    }

    protected final F fragment;
    protected final P presenter;
    protected UF flow;

    private final BaseActionBarActivity activity;

    protected DataLoadingListener<PARENTPOJO> dataLoadingListener;

    private final Observer<PARENTPOJO> observer;
    private boolean dataLoadFailed;

    protected BaseObservableAdapter(final BaseActionBarActivity activity, Class<? extends PojoViewTag<POJO>> viewTagClass, final UF flow, final F fragment, final P presenter) {
        super(activity, viewTagClass);

        this.activity = activity;
        this.flow = flow;
        this.fragment = fragment;
        this.presenter = presenter;
        this.presenter.addConnectionChangeListener(this);
        // Built once, so every subscription, retries included, reports to the same two callbacks.
        observer = RxUtils.getObserver(this::onDataLoaded, this::onDataLoadError);
    }

    protected void onDataLoadError(Throwable throwable) {
        // Lets onConnectionStateChanged know it should retry; only a later successful load clears
        // it.
        dataLoadFailed = true;
        if (dataLoadingListener != null) {
            dataLoadingListener.onDataLoadingApiError(throwable);
        }
        if (activity != null) {
            activity.onDataLoadingApiError(throwable);
        }
    }

    protected void onDataLoaded(final PARENTPOJO pojo) {
        dataLoadFailed = false;
        // The cached list is replaced before anyone is notified, so the listener, the refresh and
        // the activity all see the new items.
        cachedItemList = getPojoListFromParent(pojo);
        if (dataLoadingListener != null) {
            // With a listener set, the listener gets the parent data before the adapter refreshes;
            // in both branches the adapter is refreshed once.
            dataLoadingListener.onDataLoaded(pojo);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

        if (activity != null) {
            activity.onDataLoaded(pojo);
        }
    }

    protected void loadDataInternal() {
        if (dataLoadingListener != null) {
            dataLoadingListener.onDataLoading();
        }
        if (activity != null) {
            if (showLoadingBar) {
                activity.onDataLoading();
            }
        }
        subscribeToFlow();
    }

    private void subscribeToFlow() {
        // Does nothing when flow, observer or fragment is null.
        if (flow != null && observer != null && fragment != null) {
            flow.subscribe(new UiSafeObserver<>(observer, fragment));
        }
    }

    protected abstract List<POJO> getPojoListFromParent(PARENTPOJO parent);

    public void loadData() {
        loadDataInternal();
    }

    public void setDataLoadingListener(DataLoadingListener<PARENTPOJO> listener) {
        dataLoadingListener = listener;
    }

    /**
     * Returns the cached list itself, as last set by a successful load or by a subclass.
     */
    public List<POJO> getItemList() {
        return cachedItemList;
    }

    @Override
    public void onConnectionStateChanged(Boolean isConnected) {
        // If there was a problem loading data previously, attempt to retrieve the data
        // now the connection is back up
        if (dataLoadFailed && isConnected) {
            subscribeToFlow();
        }
    }
}
