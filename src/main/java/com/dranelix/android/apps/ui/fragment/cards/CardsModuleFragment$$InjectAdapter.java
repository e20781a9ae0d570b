/*
 * Dagger binding that creates and injects CardsModuleFragment. attach resolves the
 * presenter-factory binding and the base fragment's members binding through the linker, and
 * getDependencies reports both as member-injection dependencies. get builds the fragment with its
 * no-argument constructor and then fills its fields.
 */
package com.dranelix.android.apps.ui.fragment.cards;

import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.cards.CardsModulePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CardsModuleFragment$$InjectAdapter extends Binding<CardsModuleFragment> implements Provider<CardsModuleFragment>, MembersInjector<CardsModuleFragment> {
    private Binding<CardsModulePresenter.Factory> presenterFactory;
    private Binding<BaseFragment> supertype;

    public CardsModuleFragment$$InjectAdapter() {
        // Registers both the provide key and the members key for the fragment; the false flag
        // marks the binding as not a singleton.
        super("com.dranelix.android.apps.ui.fragment.cards.CardsModuleFragment", "members/com.dranelix.android.apps.ui.fragment.cards.CardsModuleFragment", false, CardsModuleFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        presenterFactory = (Binding<CardsModulePresenter.Factory>)linker.requestBinding("com.dranelix.android.apps.ui.presenter.cards.CardsModulePresenter$Factory", CardsModuleFragment.class, getClass().getClassLoader());
        // Uses the members key, so the base class only gets its fields injected and no separate
        // instance is built for it.
        supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.dranelix.android.apps.ui.fragment.base.BaseFragment", CardsModuleFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenterFactory);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CardsModuleFragment get() {
        CardsModuleFragment result = new CardsModuleFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CardsModuleFragment object) {
        object.presenterFactory = presenterFactory.get();
        // This class's own field is set first, and then the base class binding fills the inherited
        // injected fields.
        supertype.injectMembers(object);
    }

}
