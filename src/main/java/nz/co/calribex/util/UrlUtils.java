package nz.co.calribex.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nz.co.calribex.Config;
import nz.co.calribex.model.Image;
import nz.co.calribex.model.LinkInfo;
import nz.co.calribex.model.Route;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.ViewType;

import timber.log.Timber;

/**
 * URLs of the app's host and how links are opened: pages of the host go to the app's own screen
 * for them (or its web view), other sites to the browser.
 */
public class UrlUtils {

    private static final String[] ATTACHMENT_EXTENSIONS = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx"};
    private static final int MAX_REDIRECTS = 5;

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    /**
     * A path on the host becomes a full URL, e.g. "/help" gives getHostUrl() + "/help"; a URL with
     * a scheme is returned as it is, and null stays null.
     */
    public static String getUrl(String url) {
        if (url == null || Uri.parse(url).getScheme() != null) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return Config.getHostUrl() + (url.startsWith("/") ? "" : "/") + url;
    }

    public static String getImageUrl(Image image) {
        return getUrl(image.url);
    }

    /**
     * True for a URL on another host than the app's, or with a scheme other than http(s), such
     * as mailto:. A "www." prefix does not count as a different host.
     */
    public static boolean isExternal(String url) {
        if (url == null) {
            return false;
        }
        final Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            return false;
        }
        final String scheme = uri.getScheme().toLowerCase(Locale.ENGLISH);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return true;
        }
        return !bareHost(uri.getHost()).equals(bareHost(Uri.parse(Config.getHostUrl()).getHost()));
    }

    public static boolean isAttachment(String url) {
        if (url == null) {
            return false;
        }
        final String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        final String lowerPath = path.toLowerCase(Locale.ENGLISH);
        for (String extension : ATTACHMENT_EXTENSIONS) {
            if (lowerPath.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds "http://" to an address typed without a scheme, e.g. "example.org".
     */
    public static String formatExternalUrl(String url) {
        if (url == null || Uri.parse(url).getScheme() != null) {
            return url;
        }
        return "http://" + url;
    }

    public static void openChromeTab(String url, Activity activity) {
        if (url == null || activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No app to open %s", url);
        }
    }

    /**
     * Opens the url. An external link opens in the browser, through its tracking URL when one is
     * given. A page of the host opens its screen, found by Route; a page without one loads in the
     * given web view, or else opens the web view screen with the title.
     */
    public static void openUrl(String url, String trackingUrl, Activity activity, WebView webView,
                               Navigator navigator, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isExternal(url)) {
            final boolean tracked = trackingUrl != null && Uri.parse(trackingUrl).getScheme() != null;
            openChromeTab(tracked ? trackingUrl : url, activity);
            return;
        }
        final Route route = new Route(getUrl(url), title);
        if (route.viewType == ViewType.WEB_VIEW && webView != null) {
            webView.loadUrl(getUrl(url));
        } else if (navigator != null) {
            navigator.navigate(route.viewType, route.bundle);
        }
    }

    /**
     * The tracking URL of the link info whose original URL is the link, or null.
     */
    public static String lookupTrackingUrl(String link, List<LinkInfo> linkInfos) {
        if (link == null || linkInfos == null) {
            return null;
        }
        for (LinkInfo linkInfo : linkInfos) {
            if (link.equals(linkInfo.originalUrl)) {
                return linkInfo.trackingUrl;
            }
        }
        return null;
    }

    /**
     * Asks the server for the size of the resource, without loading it, and passes it to the
     * action on the main thread; null when the size is not reported or the request fails.
     */
    public static void getContentLength(final Uri uri, final Action<Integer> action) {
        sExecutor.execute(() -> {
            Integer length = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setRequestMethod("HEAD");
                final int reported = connection.getContentLength();
                if (reported >= 0) {
                    length = reported;
                }
            } catch (IOException | RuntimeException e) {
                Timber.d(e, "No content length for %s", uri);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final Integer result = length;
            new Handler(Looper.getMainLooper()).post(() -> action.call(result));
        });
    }

    /**
     * Follows up to five redirects, across http and https, and passes the final URL to the action
     * on the main thread; the URL reached so far when a request fails.
     */
    public static void followRedirects(final Uri uri, final Action<String> action) {
        sExecutor.execute(() -> {
            String current = uri.toString();
            try {
                for (int i = 0; i < MAX_REDIRECTS; i++) {
                    final HttpURLConnection connection = (HttpURLConnection) new URL(current).openConnection();
                    final int code;
                    final String location;
                    try {
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("HEAD");
                        code = connection.getResponseCode();
                        location = connection.getHeaderField("Location");
                    } finally {
                        connection.disconnect();
                    }
                    if (code < 300 || code >= 400 || location == null) {
                        break;
                    }
                    current = new URL(new URL(current), location).toString();
                }
            } catch (IOException | RuntimeException e) {
                Timber.d(e, "Could not follow redirects of %s", current);
            }
            final String result = current;
            new Handler(Looper.getMainLooper()).post(() -> action.call(result));
        });
    }

    private static String bareHost(String host) {
        if (host == null) {
            return "";
        }
        final String lowerHost = host.toLowerCase(Locale.ENGLISH);
        return lowerHost.startsWith("www.") ? lowerHost.substring(4) : lowerHost;
    }
}
