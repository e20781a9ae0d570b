/*
 * Static hook that maps a promotion type and URL to a fragment; as written it returns null for
 * every input.
 */
package com.dranelix.android.base.ui.webview;

import com.dranelix.android.base.core.rx.observable.link.pojo.PromotionType;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;

public class FlavourOverrideUrl {
    public static BaseFragment flavourOverride(PromotionType promotionType, String url) {
        return null;
    }
}
