/*
 * Supplies AccountDefaultModelMapper instances by keeping providers for a language manager, a
 * country manager and notification utilities, and pulling one value from each only when get runs.
 * The constructor and create just store the providers, so no dependency is looked up while this
 * object is being built. get resolves the three values and hands them to newInstance, which is the
 * one place that calls the mapper's constructor.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.android.base.utils.NotificationUtils;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountDefaultModelMapper_Factory implements Factory<AccountDefaultModelMapper> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public AccountDefaultModelMapper_Factory(Provider<LanguageManager> languageManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  @Override
  public AccountDefaultModelMapper get() {
    // Each call queries all three providers again and builds a new mapper, so repeated calls share
    // dependencies only if the providers return the same objects.
    return newInstance(languageManagerProvider.get(), countryManagerProvider.get(), notificationUtilsProvider.get());
  }

  public static AccountDefaultModelMapper_Factory create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new AccountDefaultModelMapper_Factory(languageManagerProvider, countryManagerProvider, notificationUtilsProvider);
  }

  // Takes values that are already resolved, so callers holding instances can skip the providers;
  // the argument order matches the mapper's constructor.
  public static AccountDefaultModelMapper newInstance(LanguageManager languageManager,
      CountryManager countryManager, NotificationUtils notificationUtils) {
    return new AccountDefaultModelMapper(languageManager, countryManager, notificationUtils);
  }
}
