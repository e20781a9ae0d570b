/*
 * Fills the main help list and opens a web page view for the tapped entry. initialiseHelpList sets
 * a HelpListViewAdapter on the given ListView and a click listener that pushes a
 * CustomWebViewFragment for the item's web page, then records an analytics event named after that
 * page's title; Factory builds one presenter per HelpFragment.
 */
package com.dranelix.android.apps.ui.presenter.help;

import android.widget.ListView;

import com.dranelix.android.base.ui.activity.base.BaseActivity;
import com.dranelix.android.apps.ui.adapter.help.HelpListViewAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.help.HelpFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.help.HelpSectionItem;
import com.dranelix.android.base.utils.AnalyticsUtils;

import javax.inject.Inject;

public class HelpPresenter extends BasePresenter<HelpFragment> {
    public HelpPresenter(HelpFragment fragment,
                         Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                         ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
    }

    public void initialiseHelpList(ListView helpListView) {
        // The host activity must be a BaseActivity; it is captured once here and reused by the
        // click listener.
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        HelpListViewAdapter adapter = new HelpListViewAdapter(activity);

        helpListView.setAdapter(adapter);
        helpListView.setOnItemClickListener((parent, view, position, id) -> {
            // Each item is cast to HelpSectionItem, so the adapter must supply only that type.
            HelpSectionItem helpSectionItem = (HelpSectionItem) parent.getItemAtPosition(position);
            activity.newFragmentTransaction(CustomWebViewFragment.newInstance(helpSectionItem.getWebPage(), false), null, false, true);
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Help section", "Type", helpSectionItem.getWebPage().getTitle());
        });
    }

    /**
     * Keeps both dependencies in its own fields as well as handing them to BasePresenter.Factory,
     * and create builds each presenter from these copies.
     */
    public static class Factory extends BasePresenter.Factory<HelpFragment, HelpPresenter> {
        private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        private final ConnectivityStateFlow connectivityStateFlow;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;
            this.connectivityStateFlow = connectivityStateFlow;
        }

        @Override
        public HelpPresenter create(HelpFragment fragment) {
            return new HelpPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        }
    }
}
