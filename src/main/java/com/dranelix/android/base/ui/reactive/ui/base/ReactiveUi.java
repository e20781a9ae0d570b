/*
 * Creates one dialog fragment per instance and shows it over a host fragment, after checking at
 * construction that the dialog class is also of the values type RFO. Each react call shows that
 * same dialog instance.
 */
package com.dranelix.android.base.ui.reactive.ui.base;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranelix.core.L;

import rx.Observer;

/**
 * Abstraction of the Reactive UI implementation
 * @param <RF> Reactive Fragment extends {@link DialogFragment}
 * @param <RFO> Reactive Fragment Observable implements {@link ObservableUi}
 * @param <RETURN> Values returned by the Fragment
 */
public abstract class ReactiveUi<RF extends DialogFragment, RFO extends ObservableUi<RETURN>, RETURN> {

    private final Fragment fragment;
    protected final RF reactiveFragment;

    @SuppressWarnings("unchecked")
    protected ReactiveUi(Class<RF> reactiveClass,
                         Class<RFO> valuesClass,
                         Fragment fragment,
                         Observer<RETURN> productObserver) {
        this.fragment = fragment;
        // Requires reactiveClass to be valuesClass or a subtype of it; otherwise construction
        // fails with a RuntimeException naming both classes.
        if (valuesClass.isAssignableFrom(reactiveClass)) {
            try {
                // Needs an accessible no-argument constructor; any failure is logged and rethrown
                // as a RuntimeException carrying only the message.
                this.reactiveFragment = reactiveClass.newInstance();
            } catch (Exception e) {
                L.e(this, e, e.getMessage());
                throw new RuntimeException(e.getMessage());
            }
        }else{
            throw new RuntimeException(reactiveClass + " must implement " + valuesClass);
        }
    }

    public Context getDialogContext() {
        return reactiveFragment.getContext();
    }

    public <F extends Fragment> void react(){
        L.d(this, "Reacting with " + reactiveFragment + ": subscribing...");
        reactiveFragment.show(fragment.getFragmentManager(), reactiveFragment.getClass().getSimpleName());
    }

}
