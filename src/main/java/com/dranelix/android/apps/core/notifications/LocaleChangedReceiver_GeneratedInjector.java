/*
 * Entry point installed in the singleton component; Hilt_LocaleChangedReceiver casts the component
 * to this interface to have a LocaleChangedReceiver's fields filled in.
 */
package com.dranelix.android.apps.core.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LocaleChangedReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface LocaleChangedReceiver_GeneratedInjector {
    void injectLocaleChangedReceiver(LocaleChangedReceiver broadcastReceiver);
}
