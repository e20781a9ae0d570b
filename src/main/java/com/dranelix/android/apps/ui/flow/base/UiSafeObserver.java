/*
 * Forwards Rx events to a wrapped observer only while both the observer and its fragment are still
 * softly reachable. Emissions that arrive after either one is collected are dropped and logged
 * instead of delivered. Each callback pins the observer in a local before the check, and equality
 * and hashing are based on the two reference holders.
 */
package com.dranelix.android.apps.ui.flow.base;

import androidx.fragment.app.Fragment;

import com.dranelix.core.L;

import java.lang.ref.SoftReference;

import rx.Observer;

/*
    Wraps the original observer and propagates values only if objects still alive
 */
public class UiSafeObserver<T, F extends Fragment> implements Observer<T> {

    private final SoftReference<Observer<T>> observerSoftReference;
    private final SoftReference<F> fragmentWeakReference;
    /**
     * Both names are captured as strings at construction so the log can name what was collected. A
     * null fragment fails here on toString(), while a null observer is accepted and simply never
     * receives events.
     */
    private final String fragmentName;
    private final String observerName;

    public UiSafeObserver(Observer<T> observer, F fragment) {
        observerSoftReference = new SoftReference<>(observer);
        fragmentWeakReference = new SoftReference<>(fragment);
        fragmentName = fragment.toString();
        observerName = observer != null ? observer.toString() : null;
    }

    private boolean shouldPropagate() {
        F fragment = fragmentWeakReference.get();
        if (fragment == null) {
            L.d(L.LogType.OBSERVABLES, this, "Fragment " + fragmentName + " was GCed");
            return false;
        }
        if (observerSoftReference.get() == null) {
            L.d(L.LogType.OBSERVABLES, this, "Observer " + observerName + " was GCed");
            return false;
        }
        return true;
    }

    @Override
    public void onCompleted() {
        // Holding the observer in a local keeps it strongly reachable, so the garbage collector
        // cannot clear it between the check and the call below; onError and onNext follow the same
        // pattern.
        Observer<T> observer = observerSoftReference.get();
        if (shouldPropagate()) {
            observer.onCompleted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Observer<T> observer = observerSoftReference.get();
        if (shouldPropagate()) {
            observer.onError(throwable);
        }
    }

    @Override
    public void onNext(T object) {
        Observer<T> observer = observerSoftReference.get();
        if (shouldPropagate()) {
            observer.onNext(object);
        }
    }

    /**
     * Also true when the observer was null from the start, since its reference then never held
     * anything.
     */
    public boolean observerHasBeenGced() {
        return observerSoftReference.get() == null;
    }

    @Override
    public boolean equals(Object o) {
        // SoftReference keeps Object's identity equals, and each instance creates its own
        // references. As a result, two distinct wrappers never compare equal, even when they wrap
        // the same observer and fragment.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UiSafeObserver that = (UiSafeObserver) o;

        if (fragmentWeakReference != null ? !fragmentWeakReference.equals(that.fragmentWeakReference) : that.fragmentWeakReference != null)
            return false;
        return !(observerSoftReference != null ? !observerSoftReference.equals(that.observerSoftReference) : that.observerSoftReference != null);

    }

    @Override
    public int hashCode() {
        int result = observerSoftReference != null ? observerSoftReference.hashCode() : 0;
        result = 31 * result + (fragmentWeakReference != null ? fragmentWeakReference.hashCode() : 0);
        return result;
    }
}
