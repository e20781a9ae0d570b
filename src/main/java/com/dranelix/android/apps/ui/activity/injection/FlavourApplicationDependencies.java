/*
 * Declares one inject overload for each of nine fragment, live-data, view-model and web-page
 * types. An implementing object receives an instance and works on it through the overload that
 * matches its type.
 */
package com.dranelix.android.apps.ui.activity.injection;

import com.dranelix.android.apps.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.porter.PorterLandingFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment;
import com.dranelix.android.apps.ui.livedata.PidLiveData;
import com.dranelix.android.apps.ui.livedata.SectionsLiveData;
import com.dranelix.android.apps.ui.livedata.StoriesLiveData;
import com.dranelix.android.apps.ui.viewmodel.porter.PorterLandingViewModel;
import com.dranelix.android.apps.utils.PorterArticleWebPage;

public interface FlavourApplicationDependencies {
    /**
     * Java picks an overload by the argument's compile-time type, so a value held in a variable
     * whose declared type is not listed here matches no overload and does not compile.
     */
    void inject(LandingFragment object);
    void inject(PorterLandingFragment object);
    void inject(ArticleWebViewFragment object);
    void inject(PorterFilterFragment object);
    void inject(PidLiveData object);
    void inject(SectionsLiveData object);
    void inject(StoriesLiveData object);
    void inject(PorterLandingViewModel routingViewModel);
    void inject(PorterArticleWebPage object);
}
