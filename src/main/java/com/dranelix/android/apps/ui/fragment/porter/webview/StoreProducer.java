package com.dranelix.android.apps.ui.fragment.porter.webview;

import unnamed.bh9;
import unnamed.ch9;
import unnamed.ej4;
import unnamed.mm4;
import unnamed.xi3;

public final class StoreProducer extends ej4 implements xi3 {
    final mm4 $ownerDelegate$delegate;

    public StoreProducer(mm4 lazy) {
        super(0);
        this.$ownerDelegate$delegate = lazy;
    }

    /**
     * Reads the owner through the shared delegate, so the store comes from the same owner as the
     * factory and the extras.
     */
    @Override
    public final bh9 invoke() {
        ch9 ownerDelegate = (ch9) this.$ownerDelegate$delegate.getValue();
        return ownerDelegate.getViewModelStore();
    }
}
