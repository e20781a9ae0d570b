/*
 * Makes BaseFragment injectable on top of BaseActivityModule's bindings, without requiring all
 * dependencies here or flagging unused bindings.
 */
package com.dranelix.android.apps.ui.fragment.injection;

import com.dranelix.android.apps.ui.activity.injection.BaseActivityModule;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;

import dagger.Module;

@Module(
        includes = {
                BaseActivityModule.class,
        },
        injects = {
                BaseFragment.class,
        },
        complete = false,
        library = true
)
public class BaseFragmentModule {
}
