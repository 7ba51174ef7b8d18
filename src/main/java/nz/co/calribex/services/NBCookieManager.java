/*
 * Subclasses the java.net cookie handler so that put and get both work against the WebView cookie
 * store, keyed by the URI's string. put stores accepted Set-Cookie and Set-Cookie2 header values,
 * and get returns everything stored for the URI as one Cookie header.
 */
package nz.co.calribex.services;

import android.webkit.CookieManager;

import java.io.IOException;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The java.net cookie handler for HttpURLConnection, kept in the WebView cookie store like
 * NBCookieJar, so every client shares one session.
 */
public class NBCookieManager extends java.net.CookieManager {

    /**
     * The policy is kept here because the one given to super is private there. A null policy falls
     * back to ACCEPT_ORIGINAL_SERVER, the same default the parent uses.
     */
    private final CookiePolicy mPolicy;

    public NBCookieManager(CookieStore store, CookiePolicy cookiePolicy) {
        super(store, cookiePolicy);
        mPolicy = cookiePolicy != null ? cookiePolicy : CookiePolicy.ACCEPT_ORIGINAL_SERVER;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        if (uri == null || responseHeaders == null) {
            throw new IllegalArgumentException("Argument is null");
        }
        CookieManager cookieManager = CookieManager.getInstance();
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            String name = header.getKey();
            // Header names are compared ignoring case. The null key, which HttpURLConnection uses
            // for the status line, is skipped.
            if (name == null || !(name.equalsIgnoreCase("Set-Cookie") || name.equalsIgnoreCase("Set-Cookie2"))) {
                continue;
            }
            for (String value : header.getValue()) {
                try {
                    // Each header is stored as sent once the policy accepts every cookie in it.
                    boolean accepted = true;
                    for (HttpCookie cookie : HttpCookie.parse(value)) {
                        // One header can parse into several cookies, and &= checks each of them.
                        // If any one is refused, nothing from that header is stored.
                        accepted &= mPolicy.shouldAccept(uri, cookie);
                    }
                    if (accepted) {
                        // The raw header value is stored rather than the parsed cookies, so
                        // attributes such as expiry reach the WebView store exactly as sent.
                        cookieManager.setCookie(uri.toString(), value);
                    }
                } catch (IllegalArgumentException ignored) {
                    // A malformed header is skipped.
                }
            }
        }
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        if (uri == null || requestHeaders == null) {
            throw new IllegalArgumentException("Argument is null");
        }
        // When the store has nothing for the URI, an empty map is returned and no Cookie header is
        // added. The incoming requestHeaders are never copied in.
        Map<String, List<String>> cookieHeaders = new HashMap<>();
        String cookies = CookieManager.getInstance().getCookie(uri.toString());
        if (cookies != null && !cookies.isEmpty()) {
            // The store returns every matching cookie as one "a=1; b=2" string, which fits a
            // single Cookie header value.
            cookieHeaders.put("Cookie", Collections.singletonList(cookies));
        }
        return cookieHeaders;
    }
}
