/*
 * Supplies the previous Channel to Dagger by asking the stored
 * ChangeCountryLegacyConfirmationModule on each get() call. The value comes from that module
 * instance, and nothing here caches it.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.injection;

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

  public static Channel providePreviousChannel(ChangeCountryLegacyConfirmationModule instance) {
    // Unlike the country ISO factory, this one does not check the result, so a null channel from
    // the module is returned as it is.
    return instance.providePreviousChannel();
  }
}
