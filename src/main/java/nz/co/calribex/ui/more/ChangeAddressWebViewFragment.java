/*
 * Web view screen whose Done menu item is visible only while the loaded URL ends with
 * "complete-not-active"; choosing Done calls close(). loadUrl dereferences mDoneMenu, so
 * onCreateOptionsMenu must have run before any URL is loaded.
 */
package nz.co.calribex.ui.more;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import nz.co.calribex.R;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Change Address Web View")
public class ChangeAddressWebViewFragment extends WebViewFragment {
  private MenuItem mDoneMenu;

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_done, menu);
    mDoneMenu = menu.findItem(R.id.done);
    // Starts hidden; loadUrl shows it once a URL reaches the completion page.
    mDoneMenu.setVisible(false);
  }

  @Override
  protected void loadUrl(WebView webView, String url) {
    super.loadUrl(webView, url);
    if (url.endsWith("complete-not-active")) {
      mDoneMenu.setVisible(true);
    } else {
      mDoneMenu.setVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.done:
        close();
        return true;
    }
    // Any other item falls through to the parent's handling.
    return super.onOptionsItemSelected(item);
  }
}
