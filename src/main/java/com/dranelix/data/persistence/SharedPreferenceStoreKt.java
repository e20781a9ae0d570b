/*
 * Private fallback values for boolean, int, long and float reads: false and zero.
 */
package com.dranelix.data.persistence;

public final class SharedPreferenceStoreKt {
  private static final boolean DEFAULT_BOOLEAN = false;
  private static final int DEFAULT_INT = 0;
  private static final long DEFAULT_LONG = 0L;
  private static final float DEFAULT_FLOAT = 0F;
}
