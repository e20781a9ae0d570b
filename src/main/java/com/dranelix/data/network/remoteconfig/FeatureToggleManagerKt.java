/*
 * Private constants: a 1800 cache expiration and the comma array separator.
 */
package com.dranelix.data.network.remoteconfig;

public final class FeatureToggleManagerKt {
  private static final long CACHE_EXPIRATION = 1800L;
  private static final String ARRAY_SEPARATOR = ",";
}
