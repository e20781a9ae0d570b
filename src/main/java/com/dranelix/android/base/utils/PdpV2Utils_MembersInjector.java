/*
 * Fills the single pdpV2AppSetting field of an existing PdpV2Utils. The provider is held until
 * injectMembers resolves it.
 */
package com.dranelix.android.base.utils;

import com.dranelix.persistence.settings.PdpV2AppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PdpV2Utils_MembersInjector implements MembersInjector<PdpV2Utils> {
  private final Provider<PdpV2AppSetting> pdpV2AppSettingProvider;

  public PdpV2Utils_MembersInjector(Provider<PdpV2AppSetting> pdpV2AppSettingProvider) {
    this.pdpV2AppSettingProvider = pdpV2AppSettingProvider;
  }

  public static MembersInjector<PdpV2Utils> create(
      Provider<PdpV2AppSetting> pdpV2AppSettingProvider) {
    return new PdpV2Utils_MembersInjector(pdpV2AppSettingProvider);
  }

  /**
   * Calls get once per injection, so every call to injectMembers writes a newly fetched value.
   */
  @Override
  public void injectMembers(PdpV2Utils instance) {
    injectPdpV2AppSetting(instance, pdpV2AppSettingProvider.get());
  }

  /**
   * A direct field write, so the field must be visible within this package; a null value is stored
   * unchecked.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.PdpV2Utils.pdpV2AppSetting")
  public static void injectPdpV2AppSetting(PdpV2Utils instance,
      PdpV2AppSetting pdpV2AppSetting) {
    instance.pdpV2AppSetting = pdpV2AppSetting;
  }
}
