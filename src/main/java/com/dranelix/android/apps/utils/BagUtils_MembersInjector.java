/*
 * Populates the three bag-related settings fields of a BagUtils object through a Dagger
 * MembersInjector. The constructor or create captures the providers once, and each injectMembers
 * call asks every provider for a value and assigns it to the instance. Only whole-object injection
 * is offered: there are no static per-field setters, so all three fields are always refreshed
 * together.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastModifiedAppSetting;
import com.dranelix.persistence.settings.BagPriceAppSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagUtils_MembersInjector implements MembersInjector<BagUtils> {
  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

  private final Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Without them, a null
   * provider surfaces later as a NullPointerException inside injectMembers.
   */
  public BagUtils_MembersInjector(Provider<BagCountAppSetting> bagCountAppSettingProvider, Provider<BagPriceAppSetting> bagPriceAppSettingProvider, Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider) {
    assert bagCountAppSettingProvider != null;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    assert bagPriceAppSettingProvider != null;
    this.bagPriceAppSettingProvider = bagPriceAppSettingProvider;
    assert bagLastModifiedAppSettingProvider != null;
    this.bagLastModifiedAppSettingProvider = bagLastModifiedAppSettingProvider;
  }

  public static MembersInjector<BagUtils> create(Provider<BagCountAppSetting> bagCountAppSettingProvider, Provider<BagPriceAppSetting> bagPriceAppSettingProvider, Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider) {  
      return new BagUtils_MembersInjector(bagCountAppSettingProvider, bagPriceAppSettingProvider, bagLastModifiedAppSettingProvider);
  }

  @Override
  public void injectMembers(BagUtils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched at injection time in this fixed order, so a provider that throws leaves
    // the later fields untouched.
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
    instance.bagPriceAppSetting = bagPriceAppSettingProvider.get();
    instance.bagLastModifiedAppSetting = bagLastModifiedAppSettingProvider.get();
  }
}
