/*
 * Wraps a WebPage, forwards each getter to it, and adds Serializable; writing one out also writes
 * the wrapped page, which must itself be serializable.
 */
package com.dranelix.android.apps.ui.presenter.webview.page;

import java.io.Serializable;

public class KnownWebPage implements WebPage, Serializable {

    private static final long serialVersionUID = 1L;

    private final WebPage webPage;

    public KnownWebPage(WebPage webPage) {
        this.webPage = webPage;
    }

    @Override
    public boolean isNeedsLogin() {
        return webPage.isNeedsLogin();
    }

    @Override
    public boolean isChannelised() {
        return webPage.isChannelised();
    }

    @Override
    public String getUrl() {
        return webPage.getUrl();
    }

    @Override
    public String getTitle() {
        return webPage.getTitle();
    }
}
