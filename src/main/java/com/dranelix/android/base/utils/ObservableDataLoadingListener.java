package com.dranelix.android.base.utils;

/**
 * Told by an observable adapter where its load stands: started, the parent item loaded, or failed.
 */
public interface ObservableDataLoadingListener<PARENTPOJO> {
    void onDataLoading();

    void onDataLoaded(PARENTPOJO parentPojo);

    void onDataLoadingApiError(Throwable error);
}
