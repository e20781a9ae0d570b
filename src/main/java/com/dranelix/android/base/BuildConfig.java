/**
 * Build constants of the base module, as the Android build would generate them for the flavour
 * and build type this program is (the committed generated code is named for "napRelease").
 */
package com.dranelix.android.base;

public final class BuildConfig {
  public static final String FLAVOR = "nap";
}
