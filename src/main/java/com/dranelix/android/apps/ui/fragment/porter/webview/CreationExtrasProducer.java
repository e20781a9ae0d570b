package com.dranelix.android.apps.ui.fragment.porter.webview;

import unnamed.ch9;
import unnamed.ej4;
import unnamed.mm4;
import unnamed.mt3;
import unnamed.nq1;
import unnamed.xi3;

public final class CreationExtrasProducer extends ej4 implements xi3 {
    final xi3 $extrasProducer;
    final mm4 $ownerDelegate$delegate;

    public CreationExtrasProducer(xi3 function0, mm4 lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$ownerDelegate$delegate = lazy;
    }

    /**
     * Explicit extras win only when both the producer and its result are non-null. Otherwise the
     * owner's default extras are used, and nq1.b.c when the owner is not an mt3.
     */
    @Override
    public final nq1 invoke() {
        if (this.$extrasProducer != null) {
            nq1 creationExtras = (nq1) this.$extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ch9 owner = (ch9) this.$ownerDelegate$delegate.getValue();
        mt3 hasDefaultViewModelProviderFactory = owner instanceof mt3 ? (mt3) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : nq1.b.c;
    }
}
