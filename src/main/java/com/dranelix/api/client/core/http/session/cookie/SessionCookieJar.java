package com.dranelix.api.client.core.http.session.cookie;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The legacy session's cookie jar: a cookie the shop sets under the name of one of the vars is kept
 * in that var, and every request carries the vars that hold a value.
 */
public class SessionCookieJar implements CookieJar {
    private final List<CookieVar> vars;

    public SessionCookieJar(CookieVar... vars) {
        this.vars = Arrays.asList(vars);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<okhttp3.Cookie> cookies) {
        for (okhttp3.Cookie cookie : cookies) {
            for (CookieVar var : vars) {
                if (var.getName().equals(cookie.name())) {
                    var.save(new Cookie(cookie.name(), cookie.value(), var.getDomain()));
                }
            }
        }
    }

    @Override
    public List<okhttp3.Cookie> loadForRequest(HttpUrl url) {
        List<okhttp3.Cookie> cookies = new ArrayList<>();
        for (CookieVar var : vars) {
            Cookie cookie = var.get();
            if (cookie != null) {
                cookies.add(new okhttp3.Cookie.Builder().name(cookie.getName()).value(cookie.getValue()).domain(url.host()).build());
            }
        }
        return cookies;
    }
}
