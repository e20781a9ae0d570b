/*
 * A Dagger-generated, unscoped factory that builds a new Navigator on every get(). create()
 * returns one shared factory, which the nested holder class sets up the first time it is accessed.
 */
package com.dranelix.android.apps.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Navigator_Factory implements Factory<Navigator> {
  @Override
  public Navigator get() {
    return newInstance();
  }

  public static Navigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Navigator newInstance() {
    return new Navigator();
  }

  public static final class InstanceHolder {
    static final Navigator_Factory INSTANCE = new Navigator_Factory();

    private InstanceHolder() {
    }
  }
}
