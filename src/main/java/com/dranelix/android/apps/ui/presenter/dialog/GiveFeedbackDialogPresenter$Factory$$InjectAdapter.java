/*
 * Dagger 1 binding that builds GiveFeedbackDialogPresenter.Factory and injects its members. attach
 * asks the linker for bindings of the two constructor arguments and for the members-only binding
 * of BasePresenter.Factory. getDependencies reports those bindings, split into provision and
 * member injection. get constructs the factory, then runs the superclass member injection on it.
 * The binding fields are null until attach runs, so attach must come before get or injectMembers.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiveFeedbackDialogPresenter$Factory$$InjectAdapter extends Binding<GiveFeedbackDialogPresenter.Factory> implements Provider<GiveFeedbackDialogPresenter.Factory>, MembersInjector<GiveFeedbackDialogPresenter.Factory> {
    private Binding<Thread.UncaughtExceptionHandler> uncaughtExceptionHandler;
    private Binding<ConnectivityStateFlow> connectivityStateFlow;
    private Binding<BasePresenter.Factory> supertype;

    public GiveFeedbackDialogPresenter$Factory$$InjectAdapter() {
        // Registers both the provide key and the members key for the factory; false marks it as
        // not a singleton, so each get builds a new instance.
        super("com.dranelix.android.apps.ui.presenter.dialog.GiveFeedbackDialogPresenter$Factory", "members/com.dranelix.android.apps.ui.presenter.dialog.GiveFeedbackDialogPresenter$Factory", false, GiveFeedbackDialogPresenter.Factory.class);
    }

    @Override
    public void attach(Linker linker) {
        uncaughtExceptionHandler = (Binding<Thread.UncaughtExceptionHandler>) linker.requestBinding("java.lang.Thread$UncaughtExceptionHandler", GiveFeedbackDialogPresenter.Factory.class, getClass().getClassLoader());
        connectivityStateFlow = (Binding<ConnectivityStateFlow>) linker.requestBinding("com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow", GiveFeedbackDialogPresenter.Factory.class, getClass().getClassLoader());
        // A members-only key: it injects BasePresenter.Factory's fields into this object rather
        // than providing a separate instance.
        supertype = (Binding<BasePresenter.Factory>) linker.requestBinding("members/com.dranelix.android.apps.ui.presenter.base.BasePresenter$Factory", GiveFeedbackDialogPresenter.Factory.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor arguments are reported as provision dependencies, and the superclass as a
        // member-injection dependency.
        getBindings.add(uncaughtExceptionHandler);
        getBindings.add(connectivityStateFlow);
        injectMembersBindings.add(supertype);
    }

    @Override
    public GiveFeedbackDialogPresenter.Factory get() {
        GiveFeedbackDialogPresenter.Factory result = new GiveFeedbackDialogPresenter.Factory(uncaughtExceptionHandler.get(), connectivityStateFlow.get());
        // Injection runs after construction, so superclass fields are filled before the factory is
        // returned.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GiveFeedbackDialogPresenter.Factory object) {
        supertype.injectMembers(object);
    }
}
