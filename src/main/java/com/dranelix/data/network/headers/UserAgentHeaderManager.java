package com.dranelix.data.network.headers;

import com.obrario.sdk.core.apicalls.factory.HeadersManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class UserAgentHeaderManager implements HeadersManager {
  private final String userAgent;
  private final String deviceName;

  /**
   * Manager to attach the UserAgent to the request headers
   *
   * @param userAgent The UserAgent for the header
   * @param deviceName The device identifier to add in the header
   */
  public UserAgentHeaderManager(String userAgent, String deviceName) {
    super();
    this.userAgent = userAgent;
    this.deviceName = deviceName;
  }

  @Override
  public Map<String, String> getHeaders() {
    // Returns a single "User-Agent" entry whose value joins userAgent, a space and deviceName. It
    // is rebuilt on every call.
    return MapsKt.mapOf(
        new Pair<>("User-Agent", userAgent + " " + deviceName)
    );
  }
}
