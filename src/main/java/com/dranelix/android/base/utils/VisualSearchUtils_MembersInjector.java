/*
 * Fills the visualSearchFashionLensAppSetting field of an existing VisualSearchUtils from a
 * provider that is captured at construction and resolved only when injectMembers runs.
 */
package com.dranelix.android.base.utils;

import com.dranelix.persistence.settings.VisualSearchFashionLensAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VisualSearchUtils_MembersInjector implements MembersInjector<VisualSearchUtils> {
  private final Provider<VisualSearchFashionLensAppSetting> visualSearchFashionLensAppSettingProvider;

  /**
   * Holds the provider without calling it, so building this injector does not create or look up
   * the setting.
   */
  public VisualSearchUtils_MembersInjector(
      Provider<VisualSearchFashionLensAppSetting> visualSearchFashionLensAppSettingProvider) {
    this.visualSearchFashionLensAppSettingProvider = visualSearchFashionLensAppSettingProvider;
  }

  public static MembersInjector<VisualSearchUtils> create(
      Provider<VisualSearchFashionLensAppSetting> visualSearchFashionLensAppSettingProvider) {
    return new VisualSearchUtils_MembersInjector(visualSearchFashionLensAppSettingProvider);
  }

  /**
   * Calls get exactly once per injection, then writes the result into the field.
   */
  @Override
  public void injectMembers(VisualSearchUtils instance) {
    injectVisualSearchFashionLensAppSetting(instance, visualSearchFashionLensAppSettingProvider.get());
  }

  /**
   * A direct field write, so the field must be visible within this package. A null value is stored
   * without a check, and calling this again overwrites the earlier value.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.VisualSearchUtils.visualSearchFashionLensAppSetting")
  public static void injectVisualSearchFashionLensAppSetting(VisualSearchUtils instance,
      VisualSearchFashionLensAppSetting visualSearchFashionLensAppSetting) {
    instance.visualSearchFashionLensAppSetting = visualSearchFashionLensAppSetting;
  }
}
