/*
 * Supplies a single BrandTheme whose colors, typography, shapes, spacing, border and sizes are
 * each created once in static fields when the class loads and then returned by the getters. Every
 * caller receives these same shared objects, so any change made to one of them is seen by every
 * screen using the theme. Through NapThemeKt, this one instance serves as both the regular and the
 * dark brand theme.
 */
package com.dranelix.android.apps.designsystem;

import com.dranelix.android.apps.designsystem.theme.BrandTheme;
import com.dranelix.android.apps.designsystem.theme.ColorsKt;
import com.dranelix.android.apps.designsystem.theme.TypographySystemKt;
import com.dranelix.android.apps.designsystem.theme.YnapBorder;
import com.dranelix.android.apps.designsystem.theme.YnapColors;
import com.dranelix.android.apps.designsystem.theme.YnapShapes;
import com.dranelix.android.apps.designsystem.theme.YnapSizes;
import com.dranelix.android.apps.designsystem.theme.YnapSpacing;
import com.dranelix.android.apps.designsystem.theme.YnapTypographySystem;

final class NapTheme implements BrandTheme {
  /**
   * The constructor is private, so this is the only instance and the one handed out by NapThemeKt.
   */
  public static final NapTheme INSTANCE = new NapTheme();

  /**
   * Only the light color set is used, even when this theme is handed out as the dark theme.
   */
  private static final YnapColors colors = ColorsKt.lightYnapColors();

  /**
   * Typography comes from the shared factory rather than being built here, unlike shapes, spacing,
   * border and sizes.
   */
  private static final YnapTypographySystem typography = TypographySystemKt.ynapTypographySystem();

  private static final YnapShapes shapes = new YnapShapes(null, null, null, null, null, 31, null);

  private static final YnapSpacing spacing = new YnapSpacing(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, null);

  private static final YnapBorder border = new YnapBorder(0.0F, 0.0F, 0.0F, 7, null);

  private static final YnapSizes sizes = new YnapSizes(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, 0.0F,
      1023, null);

  private NapTheme() {
  }

  @Override
  public YnapColors getColors() {
    return colors;
  }

  @Override
  public YnapTypographySystem getTypography() {
    return typography;
  }

  @Override
  public YnapShapes getShapes() {
    return shapes;
  }

  @Override
  public YnapSpacing getSpacing() {
    return spacing;
  }

  @Override
  public YnapBorder getBorder() {
    return border;
  }

  @Override
  public YnapSizes getSizes() {
    return sizes;
  }
}
