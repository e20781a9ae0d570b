/*
 * Supplies the CreationExtras used when a view model is created. Explicitly produced extras come
 * first; otherwise the store owner held in a shared Lazy provides them. The owner is resolved only
 * when invoke runs, not when this producer is built.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasProducer extends Lambda implements Function0 {
    /**
     * May be null. PorterFilterFragment passes null here, so in that screen the owner's default
     * extras always decide.
     */
    final Function0 extrasProducer;
    final Lazy ownerDelegate;

    public CreationExtrasProducer(Function0 extrasProducer, Lazy ownerDelegate) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerDelegate = ownerDelegate;
    }

    /**
     * Explicit extras win only when both the producer and its result are non-null. Otherwise the
     * owner's default extras are used, and CreationExtras.Empty.INSTANCE when the owner is not a HasDefaultViewModelProviderFactory.
     */
    @Override
    public final CreationExtras invoke() {
        if (this.extrasProducer != null) {
            CreationExtras creationExtras = (CreationExtras) this.extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reading the Lazy resolves the owner on first use. PorterFilterFragment hands this same
        // Lazy to the store and factory producers, so all three see one owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
