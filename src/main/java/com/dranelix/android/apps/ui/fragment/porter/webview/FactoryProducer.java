package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

public final class FactoryProducer extends Lambda implements Function0 {
    final Lazy $ownerDelegate$delegate;
    final Fragment $this_viewModels;

    public FactoryProducer(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerDelegate$delegate = lazy;
    }

    /**
     * Order of choice: the owner's default factory when the owner is a HasDefaultViewModelProviderFactory and returns non-null.
     * Otherwise this fragment's own default factory.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerDelegate$delegate.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        return factory == null ? this.$this_viewModels.getDefaultViewModelProviderFactory() : factory;
    }
}
