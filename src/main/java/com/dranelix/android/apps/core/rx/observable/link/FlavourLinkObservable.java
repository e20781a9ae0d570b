/*
 * Picks a fragment for the flavour-specific promotion types, such as the Porter article, Porter
 * category, Porter and hard-luxury links. Any other type returns null. LinkObservables takes that
 * null as its signal to use its own switch.
 */
package com.dranelix.android.apps.core.rx.observable.link;

import android.net.Uri;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.core.rx.observable.link.pojo.UrlParsedData;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment;
import com.dranelix.android.apps.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.apps.utils.PorterArticleWebPage;
import com.dranelix.android.apps.utils.PorterUrlUtils;
import com.dranelix.android.apps.utils.ViewType;

import rx.Observable;

public class FlavourLinkObservable {

    /**
     * Returns an Observable that emits one fragment, an Observable that fails with
     * NoFragmentAvailableException, or plain null. Null comes back for every promotion type
     * without a case below, because the switch has no default and the variable starts as null.
     */
    public static Observable<AbstractBaseFragment> getFragment(Uri url, UrlParsedData urlParsedData, String title) {
        Observable<AbstractBaseFragment> fragment = null;

        switch (urlParsedData.getPromotionType()) {
            case PORTER_ARTICLE:
                // A null title falls back to the porter_digital_tab_title string resource. A
                // non-null title, even an empty one, is passed on unchanged.
                fragment = Observable.just(ArticleWebViewFragment.Companion.newInstance(
                        new PorterArticleWebPage(url.toString(), urlParsedData, title == null ? NapApplication.getInstance().getString(R.string.porter_digital_tab_title) : title)
                ));
                break;
            // Porter categories and the Porter landing page both fail with the same exception. Its
            // view type is PORTER and it carries the URL and title.
            case PORTER_CATEGORY:
                fragment = Observable.error(new LinkObservables.NoFragmentAvailableException(url.toString(), null, title, ViewType.PORTER));
                break;
            case PORTER:
                fragment = Observable.error(new LinkObservables.NoFragmentAvailableException(url.toString(), null, title, ViewType.PORTER));
                break;
            case HARD_LUXURY:
                // The URL goes through PorterUrlUtils.buildUrl before it is wrapped in an
                // UnknownWebPage. The title falls back to the hard_luxury_title resource when it
                // is null.
                fragment = Observable.just(ArticleWebViewFragment.Companion.newInstance(
                        new UnknownWebPage(false, false, PorterUrlUtils.buildUrl(url.toString()), title == null ? NapApplication.getInstance().getString(R.string.hard_luxury_title) : title)
                ));
                break;
        }

        return fragment;
    }
}
