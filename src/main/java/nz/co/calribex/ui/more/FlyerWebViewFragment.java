/*
 * Web view screen that downloads PDF links instead of displaying them. When a URL's path contains
 * ".pdf", the text after the last '/' becomes the file name. A DownloadManager request, carrying
 * the web view's cookies for that URL, saves the file in the app's external files directory and
 * notifies the user when it completes. Every other URL goes to the parent's loadUrl.
 */
package nz.co.calribex.ui.more;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.net.URI;

import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Flyer Web View")
public class FlyerWebViewFragment extends WebViewFragment {
  @Override
  protected void loadUrl(WebView webView, String url) {
    URI uri = tryParse(url);
    // A null URI or path falls through to a normal load; because the check uses contains, a path
    // such as "/x.pdf/view" also matches.
    if (uri != null && uri.getPath() != null && uri.getPath().contains(".pdf")) {
      // For example, the path "/docs/flyer-a.pdf" gives the file name "flyer-a.pdf".
      String filename = uri.getPath()
                           .substring(uri.getPath().lastIndexOf('/') + 1);
      // The Cookie header passes the download the cookies the web view holds for this URL.
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
        .addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
        .setDescription("Calribex Download")
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalFilesDir(getContext(), null, filename)
        .setMimeType("application/pdf")
        .setTitle(filename);
      DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
      manager.enqueue(request);
    } else {
      super.loadUrl(webView, url);
    }
  }
}
