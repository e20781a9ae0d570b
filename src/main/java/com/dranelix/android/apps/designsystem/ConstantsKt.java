/*
 * Holds the alpha for disabled content (0.38) and full opacity (1.0).
 */
package com.dranelix.android.apps.designsystem;

public final class ConstantsKt {
  public static final float DISABLED_ALPHA = 0.38F;

  public static final float DEFAULT_ALPHA = 1.0F;
}
