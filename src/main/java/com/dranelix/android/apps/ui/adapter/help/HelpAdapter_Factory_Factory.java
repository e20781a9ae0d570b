/*
 * Supplies HelpAdapter.Factory instances to dependency injection: each get() pulls a HelpFlow from
 * the held provider and builds a new factory, with no caching here.
 */
package com.dranelix.android.apps.ui.adapter.help;

import com.dranelix.android.apps.ui.flow.help.HelpFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpAdapter_Factory_Factory implements Factory<HelpAdapter.Factory> {
  private final Provider<HelpFlow> helpFlowProvider;

  public HelpAdapter_Factory_Factory(Provider<HelpFlow> helpFlowProvider) {
    // Checked only when Java assertions are enabled.
    assert helpFlowProvider != null;
    this.helpFlowProvider = helpFlowProvider;
  }

  @Override
  public HelpAdapter.Factory get() {
    return new HelpAdapter.Factory(helpFlowProvider.get());
  }

  public static Factory<HelpAdapter.Factory> create(Provider<HelpFlow> helpFlowProvider) {
    return new HelpAdapter_Factory_Factory(helpFlowProvider);
  }
}
