package com.dranelix.api.client.core.injection;

/**
 * The root module of a library's injection graph, that an app may replace with its own
 * (ModuleManifest hands it out first); it provides nothing itself.
 */
public class OverridableModule {
}
