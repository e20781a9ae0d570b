package com.dranelix.api.client.lad.injection;

import dagger.Module;

/**
 * Listed by the app's component and the LAD library manifest beside ClientModule; it holds no
 * bindings of its own.
 */
@Module
public class HackModule {
}
