package com.dranelix.android.base.ui.flow.base;

import androidx.fragment.app.Fragment;

import rx.Subscription;

/**
 * A stream a screen subscribes to through a {@link UiSafeObserver}, so that values stop reaching
 * it once its fragment or observer is gone.
 */
public interface UiFlow<T> {

    Subscription subscribe(UiSafeObserver<T, ? extends Fragment> observer);
}
