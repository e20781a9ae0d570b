/*
 * Supplies the ViewModelStore of the owner resolved through the shared Lazy, so the view model is
 * kept in that owner's store. In PorterFilterFragment that owner is the fragment itself.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class StoreProducer extends Lambda implements Function0 {
    final Lazy ownerDelegate;

    public StoreProducer(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
        return owner.getViewModelStore();
    }
}
