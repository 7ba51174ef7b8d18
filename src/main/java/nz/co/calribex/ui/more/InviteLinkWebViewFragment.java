/*
 * Web view screen that intercepts share links. URLs whose host ends in facebook.com open a native
 * Facebook share dialog, twitter.com URLs become a tweet intent, and all other URLs load normally
 * through the parent. The Facebook UiLifecycleHelper is created in onCreate and receives every
 * lifecycle callback and activity result, which it needs to track the dialog it presents. Those
 * forwards must stay in step with the fragment's own lifecycle, so uiHelper must exist before any
 * of them runs.
 */
package nz.co.calribex.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Invite Link Web View")
public class InviteLinkWebViewFragment extends WebViewFragment {

  private UiLifecycleHelper uiHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // No session status callback is given to the helper.
    uiHelper = new UiLifecycleHelper(getActivity(), null);
    uiHelper.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The null fourth argument means no callback is given for the dialog's result.
    uiHelper.onActivityResult(requestCode, resultCode, data, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    uiHelper.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    uiHelper.onSaveInstanceState(outState);
  }

  @Override
  public void onPause() {
    super.onPause();
    uiHelper.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    uiHelper.onDestroy();
  }

  @Override
  protected void loadUrl(WebView webView, String url) {
    URI uri = tryParse(url);
    if (uri != null && uri.getHost() != null) {
      // endsWith matches both "facebook.com" and subdomains such as "m.facebook.com".
      if (uri.getHost().endsWith("facebook.com")) {
        if (FacebookDialog.canPresentShareDialog(getActivity().getApplicationContext(),
                                                 FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
          // Link, title and summary come from query parameters literally named "p[url]",
          // "p[title]" and "p[summary]"; any that are missing come back as null from the map.
          Map<String, String> params = splitQuery(uri);
          FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(getActivity()).
                                                                                           setLink(params.get("p[url]")).
                                                                                           setName(params.get("p[title]")).
                                                                                           setDescription(params.get("p[summary]")).
                                                                                           build();
          uiHelper.trackPendingDialogCall(shareDialog.present());
        } else {
          // When the share dialog cannot be shown, the user sees an alert and no page is loaded.
          AlertUtils.simpleMessageAlert(getContext(), "Facebook App isn't installed.");
        }
      } else if (uri.getHost().endsWith("twitter.com")) {
        Map<String, String> params = splitQuery(uri);
        // The status value is split at each literal '+': the first piece becomes the tweet text
        // and the second the URL, so "Hello+abc" gives text "Hello" and URL "abc".
        String[] status = params.get("status").split("\\+");
        String tweetUrl = String
          .format("http://www.twitter.com/intent/tweet?url=%s&text=%s", status[1], status[0]);
        Intent tweetIntent = new Intent(Intent.ACTION_VIEW);
        tweetIntent.setData(Uri.parse(tweetUrl));
        startActivity(tweetIntent);
      } else {
        super.loadUrl(webView, url);
      }
    } else {
      super.loadUrl(webView, url);
    }
  }

  /**
   * Uses the URI's decoded query, in which percent escapes are decoded but '+' stays literal. The
   * query is split on "&" and each pair at its first "=". Pairs without "=" are skipped, and a
   * repeated key keeps its first position but takes its last value. For example, "a=1&b&c=x=y"
   * gives {a=1, c=x=y}.
   */
  public static Map<String, String> splitQuery(URI url) {
    Map<String, String> query_pairs = new LinkedHashMap<String, String>();
    String query = url.getQuery();
    String[] pairs = query.split("&");
    for (String pair : pairs) {
      int idx = pair.indexOf("=");
      if (idx < 0) {
        continue;
      }
      query_pairs.put(pair.substring(0, idx), pair.substring(idx + 1));
    }
    return query_pairs;
  }
}
