/*
 * Lists three staged delays, 0, 150 and 300, each read through getDuration, in increasing order
 * from Initial to Final; getEntries returns a list of all three built once when the class loads.
 */
package com.dranelix.android.apps.designsystem;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DelaysForAnymation {
  Initial(0),
  Subsequent(150),
  Final(300);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(DelaysForAnymation.values());

  private final int duration;

  private DelaysForAnymation(int duration) {
    this.duration = duration;
  }

  public final int getDuration() {
    return this.duration;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
