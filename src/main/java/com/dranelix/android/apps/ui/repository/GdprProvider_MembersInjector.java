/*
 * Fills the dependency fields of a GdprProvider that already exists. The constructor and create
 * only store nine providers, and nothing is resolved until injectMembers runs. injectMembers asks
 * each provider for a value and writes it directly into the matching field of the instance.
 * Because the fields are assigned from outside the class, GdprProvider must keep them visible to
 * this package.
 */
package com.dranelix.android.apps.ui.repository;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.obrario.gdpr.checkuserconsents.CheckUserConsentsFactory;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory;
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsFactory;
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injector can serve any number of GdprProvider objects, because it holds only providers and
 * keeps no state for any single instance.
 */
public final class GdprProvider_MembersInjector implements MembersInjector<GdprProvider> {
  private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

  private final Provider<GetUserConsentsFactory> getUserConsentsFactoryProvider;

  private final Provider<SetUserConsentsFactory> setUserConsentsFactoryProvider;

  private final Provider<SetNewUserConsentsFactory> setNewUserConsentsFactoryProvider;

  private final Provider<CheckUserConsentsFactory> checkUserConsentsFactoryProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Supplies the AccountAppSetting that ends up in the field named userAccount, not in a field
   * named after its type.
   */
  private final Provider<AccountAppSetting> userAccountProvider;

  public GdprProvider_MembersInjector(
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<GetUserConsentsFactory> getUserConsentsFactoryProvider,
      Provider<SetUserConsentsFactory> setUserConsentsFactoryProvider,
      Provider<SetNewUserConsentsFactory> setNewUserConsentsFactoryProvider,
      Provider<CheckUserConsentsFactory> checkUserConsentsFactoryProvider,
      Provider<StoreInfo> storeInfoProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Brand> brandProvider,
      Provider<AccountAppSetting> userAccountProvider) {
    // Each assert checks only when Java assertions are enabled; with them off, a null provider is
    // stored and fails later, on the first injectMembers call.
    assert getSchemaFactoryProvider != null;
    this.getSchemaFactoryProvider = getSchemaFactoryProvider;
    assert getUserConsentsFactoryProvider != null;
    this.getUserConsentsFactoryProvider = getUserConsentsFactoryProvider;
    assert setUserConsentsFactoryProvider != null;
    this.setUserConsentsFactoryProvider = setUserConsentsFactoryProvider;
    assert setNewUserConsentsFactoryProvider != null;
    this.setNewUserConsentsFactoryProvider = setNewUserConsentsFactoryProvider;
    assert checkUserConsentsFactoryProvider != null;
    this.checkUserConsentsFactoryProvider = checkUserConsentsFactoryProvider;
    assert storeInfoProvider != null;
    this.storeInfoProvider = storeInfoProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert userAccountProvider != null;
    this.userAccountProvider = userAccountProvider;
  }

  /**
   * Static entry point that forwards to the constructor, taking the providers in the same order as
   * the fields.
   */
  public static MembersInjector<GdprProvider> create(
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<GetUserConsentsFactory> getUserConsentsFactoryProvider,
      Provider<SetUserConsentsFactory> setUserConsentsFactoryProvider,
      Provider<SetNewUserConsentsFactory> setNewUserConsentsFactoryProvider,
      Provider<CheckUserConsentsFactory> checkUserConsentsFactoryProvider,
      Provider<StoreInfo> storeInfoProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<Brand> brandProvider,
      Provider<AccountAppSetting> userAccountProvider) {
    return new GdprProvider_MembersInjector(
        getSchemaFactoryProvider,
        getUserConsentsFactoryProvider,
        setUserConsentsFactoryProvider,
        setNewUserConsentsFactoryProvider,
        checkUserConsentsFactoryProvider,
        storeInfoProvider,
        countryOldAppSettingProvider,
        brandProvider,
        userAccountProvider);
  }

  @Override
  public void injectMembers(GdprProvider instance) {
    // Rejecting null up front gives a clear message instead of an exception on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider's get() is called on every injection, so whether two GdprProvider instances share
    // the same factory object depends on how that provider is scoped, not on this class.
    instance.getSchemaFactory = getSchemaFactoryProvider.get();
    instance.getUserConsentsFactory = getUserConsentsFactoryProvider.get();
    instance.setUserConsentsFactory = setUserConsentsFactoryProvider.get();
    instance.setNewUserConsentsFactory = setNewUserConsentsFactoryProvider.get();
    instance.checkUserConsentsFactory = checkUserConsentsFactoryProvider.get();
    instance.storeInfo = storeInfoProvider.get();
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
    instance.brand = brandProvider.get();
    // Fields are written in declaration order; if a later provider throws, the fields already
    // assigned keep their new values.
    instance.userAccount = userAccountProvider.get();
  }
}
