/*
 * Resolves a URL or a compose request into a ViewType and an argument Bundle for the screen to
 * open. The URL constructor tests each ViewType's deep links in declaration order, takes the first
 * match, and otherwise falls back to a web view of the URL. The other constructors pick a posting
 * screen and seed the given NewPostSession with a fresh draft-disabled Post instead of filling the
 * bundle.
 */
package nz.co.calribex.model;

import android.net.Uri;
import android.os.Bundle;

import java.io.Serializable;

import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.more.WebViewFragment;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.util.DeepLink;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.UrlUtils;

import timber.log.Timber;

public class Route implements Serializable {

    private static final long serialVersionUID = 5121747519106865250L;

    public static final String TAG = Route.class.getName();

    public ViewType viewType;
    /**
     * Transient, so it is left out of Java serialization; a deserialized Route has null here
     * because field initializers are not rerun.
     */
    public transient Bundle bundle = new Bundle();

    public Route(String url, String title) {
        Timber.i("Route() called with: url = [" + url + "]");
        Uri uri = Uri.parse(url);
        for (ViewType candidateViewType : ViewType.values()) {
            if (candidateViewType.getDeepLinks().length > 0) {
                for (DeepLink deepLink : candidateViewType.getDeepLinks()) {
                    DeepLink.MatchResult matchResult = deepLink.match(uri);
                    if (matchResult != null) {
                        viewType = candidateViewType;
                        Bundle bundle = deepLink.makeBundle(matchResult);
                        // A matching deep link that produces no bundle keeps the empty default
                        // bundle.
                        if (bundle != null) {
                            this.bundle = bundle;
                        }
                        break;
                    }
                }
            }
            // Also stops the outer loop, so an earlier ViewType wins when deep links of several
            // types would match the same URI.
            if (viewType != null) {
                break;
            }
        }
        if (viewType == null) {
            viewType = ViewType.WEB_VIEW;
            if (title != null) {
                bundle = WebViewFragment.newBundle(UrlUtils.getUrl(url), title);
            } else {
                bundle = WebViewFragment.newBundle(UrlUtils.getUrl(url));
            }
        }
        // Runs for both the deep-link and the web-view outcome, attaching the full parsed URI
        // string to whichever bundle was chosen.
        bundle.putString("UTM_PARAMS", uri.toString());
    }

    public Route(String url) {
        this(url, null);
    }

    public Route(String subject, String message, NewPostSession session) {
        this.viewType = ViewType.POST_MESSAGE;
        Post post = new Post();
        post.subject = subject;
        post.message = message;
        post.draftDisabled = true;
        post.category = LoginInfo.getCategory(Category.NOTICE_BOARD);
        post.getRecipientNeighbourhoods().add(LoginInfo.getDashboard().getNeighbourhood());
        session.setSession(post);
    }

    public Route(NewPostSession session, boolean selectRecipient) {
        if (selectRecipient) {
            viewType = ViewType.INBOX_SELECT_RECIPIENT;
            Post post = new Post();
            post.draftDisabled = true;
            session.setSession(post);
        } else {
            viewType = ViewType.POST_MESSAGE;
            Post post = new Post();
            post.draftDisabled = true;
            post.category = LoginInfo.getCategory(Category.NOTICE_BOARD);
            post.getRecipientNeighbourhoods().add(LoginInfo.getDashboard().getNeighbourhood());
            session.setSession(post);
        }
    }

    /**
     * Returns the text after the last slash: "a/b/42" gives "42", a string without a slash comes
     * back whole, and one ending in a slash gives an empty string.
     */
    public String getIVarParamValue(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return "NBRoute{" +
                "viewType=" + viewType +
                ", bundle=" + bundle +
                '}';
    }
}
