/*
 * Declares the targets a component must be able to inject, covering porter view models, LiveData
 * classes and fragments, plus a factory for a child component configured by a PorterWebViewModule.
 */
package com.dranelix.android.base.ui.activity.injection;

import com.dranelix.android.base.ui.fragment.LandingFragment;
import com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment;
import com.dranelix.android.base.ui.fragment.porter.webview.PorterFilterFragment;
import com.dranelix.android.base.ui.fragment.porter.webview.injection.PorterWebViewModule;
import com.dranelix.android.base.ui.fragment.porter.webview.injection.PorterWebViewSubComponent;
import com.dranelix.android.base.ui.livedata.PidLiveData;
import com.dranelix.android.base.ui.livedata.SectionsLiveData;
import com.dranelix.android.base.ui.livedata.StoriesLiveData;
import com.dranelix.android.base.ui.viewmodel.porter.PorterLandingViewModel;

public interface FlavourApplicationDependencies {
    void inject(PorterLandingViewModel porterLandingViewModel);

    void inject(SectionsLiveData sectionsLiveData);

    void inject(StoriesLiveData storiesLiveData);

    void inject(PidLiveData pidLiveData);

    void inject(PorterLandingFragment porterLandingFragment);

    void inject(PorterFilterFragment porterFilterFragment);

    void inject(LandingFragment landingFragment);

    /**
     * Returns a child component built from the given module; under Dagger's subcomponent rules it
     * can also use the bindings of the component implementing this interface.
     */
    PorterWebViewSubComponent plus(PorterWebViewModule porterWebViewModule);
}
