/*
 * Finds the web view, its container and the progress bar by id in the fragment's view and stores
 * them in the fields of WebViewFragment. unbind clears all three fields again and may run only
 * once.
 */
package nz.co.calribex.ui.more;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_webview, "field 'webView'", WebView.class);
    // The container is bound as a plain View with no type check, unlike the other two fields,
    // which must match their declared types.
    target.webViewContainer = Utils.findRequiredView(source, R.id.webview_container, "field 'webViewContainer'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webViewContainer = null;
    target.progress = null;
  }
}
