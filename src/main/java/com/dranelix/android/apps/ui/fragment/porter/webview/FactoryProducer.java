/*
 * Picks the ViewModelProvider.Factory used to build a view model. It asks the lazily resolved
 * store owner first and falls back to the given fragment. In PorterFilterFragment the owner and
 * the fragment are the same object, so either branch reaches that fragment's default factory.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

public final class FactoryProducer extends Lambda implements Function0 {
    final Lazy ownerDelegate;
    /**
     * Used only when the owner is not a HasDefaultViewModelProviderFactory or its default factory
     * is null.
     */
    final Fragment fragment;

    public FactoryProducer(Fragment fragment, Lazy ownerDelegate) {
        super(0);
        this.fragment = fragment;
        this.ownerDelegate = ownerDelegate;
    }

    /**
     * Order of choice: the owner's default factory when the owner is a HasDefaultViewModelProviderFactory and returns non-null.
     * Otherwise this fragment's own default factory.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is resolved from the shared Lazy here, at invoke time, not in the constructor.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        return factory == null ? this.fragment.getDefaultViewModelProviderFactory() : factory;
    }
}
