/*
 * Gives the view model lazy its CreationExtras at the moment it first builds the model. A supplied
 * producer is asked first, and the activity's defaults are used otherwise. SearchActivity passes
 * null for the producer, so there the view model always receives the activity's default extras.
 */
package com.dranelix.android.apps.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchActivityViewModelExtrasThunk extends Lambda implements Function0 {

    public SearchActivityViewModelExtrasThunk(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke()
    {
        // Falls back to the activity's default extras when no producer gives any
        Function0 extrasProducer = this.extrasProducer;
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        return this.activity.getDefaultViewModelCreationExtras();
    }

    /**
     * Optional; when null, invoke goes straight to the activity's defaults.
     */
    final Function0 extrasProducer;
    final ComponentActivity activity;
}
