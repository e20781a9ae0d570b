/*
 * Forwards Rx notifications to a wrapped observer only while soft references to both that observer
 * and a fragment still resolve. Otherwise the notification is dropped and a debug line is logged.
 * Each callback reads the observer first, then checks both references, and passes the event on
 * only when both are present. Names are captured as strings at construction so that the log can
 * still identify what was collected.
 */
package com.dranelix.android.base.ui.flow.base;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.lang.ref.SoftReference;

import rx.Observer;

/**
 * Wraps an observer and passes values on only while both it and its fragment are still alive;
 * both are held softly, so holding this wrapper keeps neither alive.
 */
public class UiSafeObserver<T, F extends Fragment> implements Observer<T> {

    private static final String TAG = "UiSafeObserver";

    private final SoftReference<Observer<T>> observerReference;
    private final SoftReference<F> fragmentReference;
    private final String fragmentName;
    private final String observerName;

    public UiSafeObserver(Observer<T> observer, F fragment) {
        observerReference = new SoftReference<>(observer);
        fragmentReference = new SoftReference<>(fragment);
        // String.valueOf records the names now, while both objects exist, so shouldPropagate can
        // still name them after their references clear; a null argument becomes the text "null".
        fragmentName = String.valueOf(fragment);
        observerName = String.valueOf(observer);
    }

    /**
     * The fragment is checked before the observer, so when both are gone only the fragment line is
     * logged.
     */
    private boolean shouldPropagate() {
        if (fragmentReference.get() == null) {
            Log.d(TAG, "Fragment " + fragmentName + " was GCed");
            return false;
        }
        if (observerReference.get() == null) {
            Log.d(TAG, "Observer " + observerName + " was GCed");
            return false;
        }
        return true;
    }

    @Override
    public void onCompleted() {
        // Holding the observer in a local makes it strongly reachable, so it cannot be cleared
        // between shouldPropagate and the call below, and a cleared soft reference never comes
        // back.
        Observer<T> observer = observerReference.get();
        if (shouldPropagate()) {
            observer.onCompleted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Observer<T> observer = observerReference.get();
        if (shouldPropagate()) {
            observer.onError(throwable);
        }
    }

    @Override
    public void onNext(T value) {
        Observer<T> observer = observerReference.get();
        if (shouldPropagate()) {
            observer.onNext(value);
        }
    }

    /**
     * This checks only the observer; a collected fragment still returns false here.
     */
    public boolean observerHasBeenGced() {
        return observerReference.get() == null;
    }
}
