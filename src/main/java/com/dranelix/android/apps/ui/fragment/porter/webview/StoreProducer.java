package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class StoreProducer extends Lambda implements Function0 {
    final Lazy $ownerDelegate$delegate;

    public StoreProducer(Lazy lazy) {
        super(0);
        this.$ownerDelegate$delegate = lazy;
    }

    /**
     * Reads the owner through the shared delegate, so the store comes from the same owner as the
     * factory and the extras.
     */
    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner ownerDelegate = (ViewModelStoreOwner) this.$ownerDelegate$delegate.getValue();
        return ownerDelegate.getViewModelStore();
    }
}
