package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.fragment.app.Fragment;

import unnamed.ch9;
import unnamed.ej4;
import unnamed.mm4;
import unnamed.mt3;
import unnamed.vg9;
import unnamed.xi3;

public final class FactoryProducer extends ej4 implements xi3 {
    final mm4 $ownerDelegate$delegate;
    final Fragment $this_viewModels;

    public FactoryProducer(Fragment fragment, mm4 lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerDelegate$delegate = lazy;
    }

    /**
     * Order of choice: the owner's default factory when the owner is an mt3 and returns non-null.
     * Otherwise this fragment's own default factory.
     */
    @Override
    public final vg9 invoke() {
        ch9 owner = (ch9) this.$ownerDelegate$delegate.getValue();
        mt3 hasDefaultViewModelProviderFactory = owner instanceof mt3 ? (mt3) owner : null;
        vg9 factory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        return factory == null ? this.$this_viewModels.getDefaultViewModelProviderFactory() : factory;
    }
}
