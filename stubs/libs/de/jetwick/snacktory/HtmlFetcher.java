// Stand-in for Snacktory's HtmlFetcher: fetches a page with OkHttp and reads its title,
// description, image and canonical URL from the <title>, <meta> and <link> tags of the HTML head.
package de.jetwick.snacktory;

import android.text.Html;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HtmlFetcher {
    private static final int MAX_HTML_CHARS = 512 * 1024;
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("<(meta|link)\\s([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z:_-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    private String userAgent = "Mozilla/5.0 (compatible; Snacktory)";
    private String referrer;

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * timeout is in milliseconds; resolve follows redirects, and the final URL is then the one
     * relative image links and a missing canonical URL are taken from.
     */
    public JResult fetchAndExtract(String url, int timeout, boolean resolve) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .followRedirects(resolve)
                .followSslRedirects(resolve)
                .build();
        Request.Builder request = new Request.Builder().url(url).header("User-Agent", userAgent);
        if (referrer != null) {
            request.header("Referer", referrer);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            HttpUrl finalUrl = response.request().url();
            ResponseBody body = response.body();
            String html = body != null ? body.string() : "";
            if (html.length() > MAX_HTML_CHARS) {
                html = html.substring(0, MAX_HTML_CHARS);
            }
            return extract(html, finalUrl);
        }
    }

    /**
     * Only the title, meta and link tags are read. The article body text that Snacktory's
     * extractor produces is never extracted here.
     */
    private static JResult extract(String html, HttpUrl pageUrl) {
        Map<String, String> meta = new HashMap<>();
        Map<String, String> links = new HashMap<>();
        Matcher tag = TAG.matcher(html);
        while (tag.find()) {
            Map<String, String> attributes = attributes(tag.group(2));
            if (tag.group(1).equalsIgnoreCase("meta")) {
                String key = attributes.containsKey("property") ? attributes.get("property") : attributes.get("name");
                String content = attributes.get("content");
                if (key != null && content != null) {
                    meta.putIfAbsent(key.toLowerCase(Locale.ROOT), content);
                }
            } else {
                String rel = attributes.get("rel");
                String href = attributes.get("href");
                if (rel != null && href != null) {
                    links.putIfAbsent(rel.toLowerCase(Locale.ROOT), href);
                }
            }
        }
        Matcher title = TITLE.matcher(html);
        String pageTitle = title.find() ? title.group(1) : null;

        String image = first(meta.get("og:image"), meta.get("og:image:url"), meta.get("twitter:image"), links.get("image_src"));
        String canonical = first(links.get("canonical"), meta.get("og:url"));

        return new JResult()
                .setTitle(text(first(meta.get("og:title"), meta.get("twitter:title"), pageTitle)))
                .setDescription(text(first(meta.get("og:description"), meta.get("description"), meta.get("twitter:description"))))
                .setImageUrl(absolute(pageUrl, image))
                .setCanonicalUrl(canonical != null ? absolute(pageUrl, canonical) : pageUrl.toString());
    }

    private static Map<String, String> attributes(String source) {
        Map<String, String> attributes = new HashMap<>();
        Matcher attribute = ATTRIBUTE.matcher(source);
        while (attribute.find()) {
            String value = attribute.group(3) != null ? attribute.group(3)
                    : attribute.group(4) != null ? attribute.group(4) : attribute.group(5);
            attributes.put(attribute.group(1).toLowerCase(Locale.ROOT), value);
        }
        return attributes;
    }

    private static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private static String text(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim();
    }

    private static String absolute(HttpUrl base, String link) {
        if (link == null) {
            return "";
        }
        String decoded = text(link);
        HttpUrl resolved = base.resolve(decoded);
        return resolved != null ? resolved.toString() : decoded;
    }
}
