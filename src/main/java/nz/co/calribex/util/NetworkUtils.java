/*
 * Network helpers. They read a named cookie from the WebView cookie store for the configured host
 * and check device connectivity through ConnectivityManager. They also show a no-network alert
 * built from string resources. Finally, they classify failures whose direct cause is a
 * ResponseException by status code range or by request method.
 */
package nz.co.calribex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;

import com.octo.android.robospice.persistence.exception.SpiceException;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.services.ResponseException;

public class NetworkUtils {
	
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

	/**
	 * Splits the cookie string on ';' and each pair on its first '=', so values may contain '='.
	 * Names are trimmed and compared ignoring case, and the first match wins. Example: "a=1;
	 * REMEMBERME=x=y" gives "x=y". Returns null when there is no cookie string or no match; a pair
	 * without '=' is skipped.
	 */
	public static String getNBCookieValue(String name) {
		String value = null;

		CookieManager cookieManager = CookieManager.getInstance();
		String cookieString = cookieManager.getCookie(Config.getHostUrl());
		if (cookieString != null) {
			String[] splite = cookieString.split(";");

			for (int i = 0; i < splite.length; i++) {
				String[] s = splite[i].split("=", 2);
				s[0] = s[0].trim();
				if (s.length == 2) {
					if (s[0].equalsIgnoreCase(name)) {
						value = s[1];
						break;
					}
				}
			}
		}

		return value;
	}

	/**
	 * True as soon as any network is CONNECTED or CONNECTING, whereas getDeviceNetworkAvailable
	 * counts only connected mobile or Wi-Fi.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
		for (NetworkInfo netInfo : networkInfo) {
			if(netInfo.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
			if(netInfo.getState() == NetworkInfo.State.CONNECTING) {
				return true;
			}
		}

		return false;
	}

	public static void showNoNetworkAlert(Context context) {
		String networkUnavailable = context.getString(R.string.no_network_message);
		String networkUnavailableTitle = context.getString(R.string.no_network_title);
		
		AlertUtils.simpleMessageAndTitleAlert(context, networkUnavailable, networkUnavailableTitle);
	}

	/**
	 * Extracts the HTTP status code from failed responses and returns true if
	 * it's in the 5xx server error range.
	 */
	public static boolean isHttp5xx(Throwable e) {
		// Only the direct cause is checked; any other cause, or none, gives false. Example: 503
		// gives true, 499 gives false.
		if (e.getCause() instanceof ResponseException) {
			int responseCode = ((ResponseException) e.getCause())
					.getStatusCode();
			return (responseCode >= 500 && responseCode <= 599);
		}
		return false;
	}

	public static boolean isHttp4xx(SpiceException e) {
		if (e.getCause() instanceof ResponseException) {
			int responseCode = ((ResponseException) e.getCause())
					.getStatusCode();
			return (responseCode >= 400 && responseCode <= 499);
		}
		return false;
	}

	/**
	 * The request method is compared ignoring case, e.g. "post" matches a POST request.
	 */
	public static boolean isHttpMethod(String method, SpiceException e) {
		if (e.getCause() instanceof ResponseException) {
			String responseMethod = ((ResponseException) e.getCause())
					.getRequest().method();
			return method.equalsIgnoreCase(responseMethod);
		}
		return false;
	}

	public static boolean getDeviceNetworkAvailable(final Context context) {
		boolean isConnectedMobile;
		boolean isConnectedWifi;
		boolean isConnectedOrConnecting;

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		isConnectedMobile = (activeNetInfo == null) ? false : activeNetInfo
				.isConnected();

		activeNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		isConnectedWifi = activeNetInfo != null && activeNetInfo.isConnected();

		isConnectedOrConnecting = (isConnectedMobile || isConnectedWifi);

		return isConnectedOrConnecting;
	}
}
