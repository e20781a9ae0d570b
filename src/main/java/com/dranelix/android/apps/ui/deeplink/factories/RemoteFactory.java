/*
 * Two-step contract: createModels turns a category list into RemotePatterns, and createPatterns
 * maps those patterns into a table keyed by Regex with a UrlPatternResult for each expression.
 */
package com.dranelix.android.apps.ui.deeplink.factories;

import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult;
import com.dranelix.android.base.ui.deeplink.settings.model.RemotePatterns;
import com.obrario.sdk.product.model.Category;

import java.util.HashMap;
import java.util.List;

import kotlin.text.Regex;

public interface RemoteFactory {

    RemotePatterns createModels(List<Category> categoryList);
    HashMap<Regex, UrlPatternResult> createPatterns(RemotePatterns remotePatterns);
}
