/*
 * Incomplete library module enabling members injection of BaseActivity; both ActivityModule and
 * FlavourActivityModule include it.
 */
package com.dranelix.android.apps.ui.activity.injection;

import com.dranelix.android.apps.ui.activity.base.BaseActivity;

import dagger.Module;

@Module(
        complete = false,
        injects = BaseActivity.class,
        library = true)
public class BaseActivityModule {

}
