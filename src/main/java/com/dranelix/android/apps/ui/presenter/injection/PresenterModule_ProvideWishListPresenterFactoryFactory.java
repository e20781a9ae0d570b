/*
 * Supplies a WishListOldPresenter.Factory to Dagger from the PresenterModule instance and nine
 * providers. Each get call resolves every provider in turn, hands the values to
 * PresenterModule.provideWishListPresenterFactory and rejects a null result. No result is stored,
 * so repeated get calls build a new presenter factory each time unless the module method itself
 * returns a shared one. The static create method builds this class from the same arguments.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideWishListPresenterFactoryFactory implements Factory<WishListOldPresenter.Factory> {
    /**
     * The instance whose provideWishListPresenterFactory does the real construction; this class
     * only gathers its arguments.
     */
    private final PresenterModule module;
    private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
    private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
    /**
     * Supplies the adapter's Factory type, not an adapter, so the module method receives a factory
     * object rather than a ready-built adapter.
     */
    private final Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;
    private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;
    private final Provider<StateManager> stateManagerProvider;
    private final Provider<ImageUrlFactory> imageUrlFactoryProvider;
    private final Provider<Brand> brandProvider;

    /**
     * Only stores the references; no provider is called until get. The asserts are checked only
     * when assertions are enabled, so with them off a null provider is kept and fails only when
     * get calls it.
     */
    public PresenterModule_ProvideWishListPresenterFactoryFactory(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider, Provider<AccountChangedStateFlow> accountChangedStateFlowProvider, Provider<StateManager> stateManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider) {  
        assert module != null;
        this.module = module;
        assert uncaughtExceptionHandlerProvider != null;
        this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
        assert connectivityStateFlowProvider != null;
        this.connectivityStateFlowProvider = connectivityStateFlowProvider;
        assert wishListAdapterFactoryProvider != null;
        this.wishListAdapterFactoryProvider = wishListAdapterFactoryProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert accountLastSignedAppSettingProvider != null;
        this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
        assert accountChangedStateFlowProvider != null;
        this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
        assert stateManagerProvider != null;
        this.stateManagerProvider = stateManagerProvider;
        assert imageUrlFactoryProvider != null;
        this.imageUrlFactoryProvider = imageUrlFactoryProvider;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
    }

    @Override
    public WishListOldPresenter.Factory get() {
        // Arguments are evaluated left to right, so the nine providers are resolved in the listed
        // order, and that order must line up with the module method's parameters.
        // Preconditions.checkNotNull turns a null result into a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                module.provideWishListPresenterFactory(uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get(), wishListAdapterFactoryProvider.get(), sessionManagerProvider.get(), accountLastSignedAppSettingProvider.get(), accountChangedStateFlowProvider.get(), stateManagerProvider.get(), imageUrlFactoryProvider.get(), brandProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor that returns the instance typed as Factory, keeping
     * callers independent of this concrete class.
     */
    public static Factory<WishListOldPresenter.Factory> create(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<WishListOldAdapter.Factory> wishListAdapterFactoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider, Provider<AccountChangedStateFlow> accountChangedStateFlowProvider, Provider<StateManager> stateManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<Brand> brandProvider) {  
        return new PresenterModule_ProvideWishListPresenterFactoryFactory(module, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, wishListAdapterFactoryProvider, sessionManagerProvider, accountLastSignedAppSettingProvider, accountChangedStateFlowProvider, stateManagerProvider, imageUrlFactoryProvider, brandProvider);
    }
}
