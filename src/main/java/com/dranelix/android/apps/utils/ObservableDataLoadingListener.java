/*
 * Callbacks for loading a PARENTPOJO: a start notice, the loaded result, or an error.
 */
package com.dranelix.android.apps.utils;

public interface ObservableDataLoadingListener<PARENTPOJO> {
    void onDataLoading();

    void onDataLoaded(PARENTPOJO parentPojo);

    void onDataLoadingApiError(Throwable error);
}
