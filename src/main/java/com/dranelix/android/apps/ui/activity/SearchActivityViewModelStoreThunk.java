/*
 * Returns the activity's ViewModelStore on demand, so the view model created through the lazy is
 * kept in that store and lives as long as the store does.
 */
package com.dranelix.android.apps.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchActivityViewModelStoreThunk extends Lambda implements Function0 {
    public SearchActivityViewModelStoreThunk(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    final ComponentActivity activity;
}
