/*
 * Defers reading the activity's default ViewModelProvider.Factory until the view model lazy first
 * needs it, so the factory is fetched after construction rather than inside the activity's
 * constructor.
 */
package com.dranelix.android.apps.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchActivityViewModelFactoryThunk extends Lambda implements Function0 {

    public SearchActivityViewModelFactoryThunk(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    final ComponentActivity activity;
}
