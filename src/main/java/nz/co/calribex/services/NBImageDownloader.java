/*
 * Opens image connections for the image loader. With no proxy host set, the base class builds the
 * connection. Otherwise the URL is encoded with the base class's ALLOWED_URI_CHARS and opened
 * through an HTTP proxy at Config's host and port.
 */
package nz.co.calribex.services;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import nz.co.calribex.Config;

/**
 * Image downloads go through the developer proxy when one is set, like the API client in
 * ApiModule. Cookies come from the default CookieHandler, NBCookieManager.
 */
public class NBImageDownloader extends BaseImageDownloader {

    public NBImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        // A null or empty host counts as no proxy. The port is only read once a host is set.
        if (TextUtils.isEmpty(Config.getProxyHostname())) {
            return super.createConnection(url, extra);
        }
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(Config.getProxyHostname(), Config.getProxyPort()));
        String encodedUrl = Uri.encode(url, ALLOWED_URI_CHARS);
        HttpURLConnection connection = (HttpURLConnection) new URL(encodedUrl).openConnection(proxy);
        // The proxied path skips the super call, so it must apply the base class's connect and
        // read timeouts itself.
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        return connection;
    }
}
