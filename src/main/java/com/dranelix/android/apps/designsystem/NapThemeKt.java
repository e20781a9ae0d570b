/*
 * Exposes two composition locals, for the brand theme and the dark brand theme, plus plain getters
 * for each. Their default factories and both getters all return NapTheme.INSTANCE, so light and
 * dark lookups resolve to the same light-colored theme.
 */
package com.dranelix.android.apps.designsystem;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.dranelix.android.apps.designsystem.theme.BrandTheme;

import unnamed.StaticCompositionLocal;

public final class NapThemeKt {
  /**
   * The default comes from a method reference that returns NapTheme.INSTANCE.
   */
  private static final ProvidableCompositionLocal LocalBrandTheme = new StaticCompositionLocal(NapThemeKt::LocalBrandTheme$lambda$0);

  private static final ProvidableCompositionLocal LocalBrandDarkTheme = new StaticCompositionLocal(NapThemeKt::LocalBrandDarkTheme$lambda$0);

  public static BrandTheme getBrandTheme() {
    return NapTheme.INSTANCE;
  }

  public static final ProvidableCompositionLocal getLocalBrandTheme() {
    return LocalBrandTheme;
  }

  /**
   * Returns the same object as getBrandTheme, so dark mode gets no separate colors here.
   */
  public static BrandTheme getDarkBrandTheme() {
    return NapTheme.INSTANCE;
  }

  public static final ProvidableCompositionLocal getLocalBrandDarkTheme() {
    return LocalBrandDarkTheme;
  }

  private static final BrandTheme LocalBrandTheme$lambda$0() {
    return NapTheme.INSTANCE;
  }

  private static final BrandTheme LocalBrandDarkTheme$lambda$0() {
    return NapTheme.INSTANCE;
  }
}
