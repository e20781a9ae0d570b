/*
 * Builds OrderDetailsOrderStatusModelMapper objects for Dagger by taking a LanguageNewAppSetting
 * from a provider and passing it to the mapper constructor. create wraps the provider and
 * newInstance builds from a setting already held.
 */
package com.dranelix.android.base.ui.orderdetails.item;

import com.dranelix.persistence.settings.LanguageNewAppSetting;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsOrderStatusModelMapper_Factory implements Factory<OrderDetailsOrderStatusModelMapper> {
  // Resolved at each get, so a mapper receives whatever setting object the provider returns at
  // that moment, not one fixed when this factory was created.
  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  public OrderDetailsOrderStatusModelMapper_Factory(
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
  }

  @Override
  public OrderDetailsOrderStatusModelMapper get() {
    // Two get calls give two distinct mappers, each built around its own provider result.
    return newInstance(languageNewAppSettingProvider.get());
  }

  public static OrderDetailsOrderStatusModelMapper_Factory create(
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    return new OrderDetailsOrderStatusModelMapper_Factory(languageNewAppSettingProvider);
  }

  public static OrderDetailsOrderStatusModelMapper newInstance(
      LanguageNewAppSetting languageNewAppSetting) {
    return new OrderDetailsOrderStatusModelMapper(languageNewAppSetting);
  }
}
