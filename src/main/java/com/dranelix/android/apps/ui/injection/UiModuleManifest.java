/*
 * Lists the dependency-injection module classes that make up the UI layer, through getModules.
 * Each base module for adapters, activities, fragments, flows and presenters is paired with its
 * matching flavour module, and the reactive UI and utility modules follow. Each call builds and
 * returns a new array of twelve classes.
 */
package com.dranelix.android.apps.ui.injection;

import com.dranelix.android.apps.ui.activity.injection.ActivityModule;
import com.dranelix.android.apps.ui.activity.injection.FlavourActivityModule;
import com.dranelix.android.apps.ui.adapter.injection.AdapterModule;
import com.dranelix.android.apps.ui.adapter.injection.FlavourAdapterModule;
import com.dranelix.android.apps.ui.flow.injection.FlavourFlowModule;
import com.dranelix.android.apps.ui.flow.injection.FlowModule;
import com.dranelix.android.apps.ui.fragment.injection.FlavourFragmentModule;
import com.dranelix.android.apps.ui.fragment.injection.FragmentModule;
import com.dranelix.android.apps.ui.presenter.injection.FlavourPresenterModule;
import com.dranelix.android.apps.ui.presenter.injection.PresenterModule;
import com.dranelix.android.apps.ui.reactive.injection.ReactiveUiModule;
import com.dranelix.android.apps.utils.injection.UtilsModule;
import com.dranelix.api.client.core.injection.ModuleManifest;

public class UiModuleManifest extends ModuleManifest {
    @Override
    public Class[] getModules() {
        // The array is allocated on every call, so a caller that changes its entries leaves later
        // calls unaffected.
        return new Class[]{
                AdapterModule.class,
                FlavourAdapterModule.class,
                ActivityModule.class,
                FlavourActivityModule.class,
                FragmentModule.class,
                FlavourFragmentModule.class,
                FlowModule.class,
                FlavourFlowModule.class,
                PresenterModule.class,
                FlavourPresenterModule.class,
                ReactiveUiModule.class,
                UtilsModule.class
        };
    }
}
