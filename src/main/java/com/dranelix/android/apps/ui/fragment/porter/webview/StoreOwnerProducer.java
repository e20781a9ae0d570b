package com.dranelix.android.apps.ui.fragment.porter.webview;

import unnamed.ch9;
import unnamed.ej4;
import unnamed.xi3;

/**
 * Casts the wrapped producer's result to ch9. Any other type throws ClassCastException when
 * invoked.
 */
public final class StoreOwnerProducer extends ej4 implements xi3 {
    final xi3 $ownerProducer;

    public StoreOwnerProducer(xi3 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ch9 invoke() {
        return (ch9) this.$ownerProducer.invoke();
    }
}
