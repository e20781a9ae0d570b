package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Casts the wrapped producer's result to ViewModelStoreOwner. Any other type throws ClassCastException when
 * invoked.
 */
public final class StoreOwnerProducer extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public StoreOwnerProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
