/*
 * Wraps the confirmation module's previous-channel provision method as a Dagger Factory. get and
 * the static helper both pass straight through to the one module instance held by the factory.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import com.dranelix.api.client.core.env.Channel;

import dagger.internal.Factory;

public final class ChangeCountryLegacyConfirmationModule_ProvidePreviousChannelFactory implements Factory<Channel> {
  private final ChangeCountryLegacyConfirmationModule module;

  public ChangeCountryLegacyConfirmationModule_ProvidePreviousChannelFactory(
      ChangeCountryLegacyConfirmationModule module) {
    this.module = module;
  }

  @Override
  public Channel get() {
    return providePreviousChannel(module);
  }

  public static ChangeCountryLegacyConfirmationModule_ProvidePreviousChannelFactory create(
      ChangeCountryLegacyConfirmationModule module) {
    return new ChangeCountryLegacyConfirmationModule_ProvidePreviousChannelFactory(module);
  }

  public static Channel providePreviousChannel(ChangeCountryLegacyConfirmationModule module) {
    // Unlike the analytics and country ISO factories, this result is returned without a null
    // check, so whatever the module returns, null included, reaches the consumer.
    return module.providePreviousChannel();
  }
}
