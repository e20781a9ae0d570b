/*
 * Declares the Dagger module through which the app's activity screens get members injection,
 * pulling in BaseActivityModule for the shared base activity.
 */
package com.dranelix.android.apps.ui.activity.injection;

import com.dranelix.android.apps.ui.activity.AppSetupActivity;
import com.dranelix.android.apps.ui.activity.BootstrapActivity;
import com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.apps.ui.activity.HelpActivity;
import com.dranelix.android.apps.ui.activity.LandingActivity;
import com.dranelix.android.apps.ui.activity.MediaPlayerActivity;
import com.dranelix.android.apps.ui.activity.WebViewActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;

import dagger.Module;

/**
 * Incomplete, so these activities' dependencies may come from other modules; every class added to
 * injects also needs a matching key in the module adapter's INJECTS.
 */
@Module(
        complete = false,
        includes = BaseActivityModule.class,
        injects = {
                LandingActivity.class,
                AppSetupActivity.class,
                BootstrapActivity.class,
                WebViewActivity.class,
                HelpActivity.class,
                FullScreenGalleryActivity.class,
                BaseActionBarActivity.class,
                MediaPlayerActivity.class,
        }
)
public class ActivityModule {

}
