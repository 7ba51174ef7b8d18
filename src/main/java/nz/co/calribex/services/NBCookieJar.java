package nz.co.calribex.services;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps OkHttp's cookies in the WebView cookie store, so API calls, web pages and
 * NetworkUtils.getNBCookieValue all see the same session, and clearing that store logs out.
 */
public class NBCookieJar implements CookieJar {

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        String cookieString = CookieManager.getInstance().getCookie(url.toString());
        if (cookieString == null || cookieString.isEmpty()) {
            return Collections.emptyList();
        }
        // The store answers "a=1; b=2" for the url; each pair is read back as a cookie of it.
        List<Cookie> cookies = new ArrayList<>();
        for (String pair : cookieString.split(";")) {
            Cookie cookie = Cookie.parse(url, pair.trim());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
