package com.dranelix.android.base.utils;

/**
 * Told where a screen's data load stands: started, finished (empty or not) or failed.
 */
public interface DataLoadingListener {
    void onLoading();

    void onLoaded(boolean isEmpty);

    void onLoadingError();
}
