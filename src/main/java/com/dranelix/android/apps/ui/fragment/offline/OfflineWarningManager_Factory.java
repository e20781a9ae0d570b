/*
 * A Dagger factory for OfflineWarningManager, which is built with a no-argument constructor and no
 * dependencies. The factory itself is one shared instance.
 */
package com.dranelix.android.apps.ui.fragment.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineWarningManager_Factory implements Factory<OfflineWarningManager> {

    /**
     * Holder-class idiom: INSTANCE is built the first time create() touches this class, and class
     * loading makes that one-time setup thread-safe.
     */
    public static final class InstanceHolder {

        static final OfflineWarningManager_Factory INSTANCE = new OfflineWarningManager_Factory();

        private InstanceHolder() {}
    }

    public static OfflineWarningManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OfflineWarningManager newInstance() {
        return new OfflineWarningManager();
    }

    @Override // javax.inject.Provider
    public OfflineWarningManager get() {
        return newInstance();
    }
}
