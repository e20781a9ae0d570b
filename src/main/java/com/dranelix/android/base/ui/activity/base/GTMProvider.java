package com.dranelix.android.base.ui.activity.base;

import androidx.annotation.Nullable;

import com.dranelix.analytics.GTMDataLayer;

/**
 * An activity that supplies the tag manager's page and user data for the screens it hosts.
 */
public interface GTMProvider {

    GTMDataLayer.GTMPage getGTMPage(String pageName, @Nullable String variant, @Nullable String pageType,
                                    @Nullable String primaryCategory, @Nullable String subCategory1,
                                    @Nullable String subCategory2, @Nullable String subCategory3,
                                    @Nullable String subCategory4, @Nullable String sysEnv,
                                    @Nullable String referringUrl);

    @Nullable
    GTMDataLayer.GTMUser getGTMUser();
}
