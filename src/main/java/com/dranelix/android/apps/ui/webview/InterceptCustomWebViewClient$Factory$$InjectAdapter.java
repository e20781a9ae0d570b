/*
 * Supplies InterceptCustomWebViewClient.Factory instances to a Dagger 1 object graph. attach asks
 * the linker for the LinkObservables binding, getDependencies reports that binding so the graph
 * can validate it, and get builds a Factory from its current value. attach has to run before get,
 * or the field is still null.
 */
package com.dranelix.android.apps.ui.webview;

import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class InterceptCustomWebViewClient$Factory$$InjectAdapter extends Binding<InterceptCustomWebViewClient.Factory> implements Provider<InterceptCustomWebViewClient.Factory> {
  private Binding<LinkObservables> linkObservables;

  public InterceptCustomWebViewClient$Factory$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get call returns a new
    // Factory.
    super("com.dranelix.android.apps.ui.webview.InterceptCustomWebViewClient$Factory", "members/com.dranelix.android.apps.ui.webview.InterceptCustomWebViewClient$Factory", false, InterceptCustomWebViewClient.Factory.class);
  }

  @Override
  public void attach(Linker linker) {
    linkObservables = (Binding<LinkObservables>) linker.requestBinding("com.dranelix.android.apps.core.rx.observable.link.LinkObservables", InterceptCustomWebViewClient.Factory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(linkObservables);
  }

  @Override
  public InterceptCustomWebViewClient.Factory get() {
    InterceptCustomWebViewClient.Factory result = new InterceptCustomWebViewClient.Factory(linkObservables.get());
    return result;
  }

}
