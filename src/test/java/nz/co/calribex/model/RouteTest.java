/*
 * Checks how Route turns a deep-link string into a ViewType and a Bundle: a post link gives
 * POST_DETAIL with the post id and an optional reply id under fixed bundle keys, and a path
 * matching no screen gives WEB_VIEW.
 */
package nz.co.calribex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import nz.co.calribex.ui.common.ViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deep links: a URL of the app's host opens the screen whose pattern it matches, else the web view. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    @Test
    public void aPostLinkOpensThePostWithItsReply() {
        // The numeric path segment is stored as an int under the post key, and the reply_id query
        // parameter becomes a second int.
        Route route = new Route("https://localhost/message/view/123?reply_id=9");
        assertEquals(ViewType.POST_DETAIL, route.viewType);
        assertEquals(123, route.bundle.getInt("key.selected.post.id"));
        assertEquals(9, route.bundle.getInt("key.reply.id"));
    }

    @Test
    public void aLinkWithoutAReplyLeavesTheReplyOut() {
        Route route = new Route("https://localhost/message/view/123");
        // Bundle.getInt returns 0 for a missing key, so only containsKey can show that no reply id
        // was stored.
        assertFalse(route.bundle.containsKey("key.reply.id"));
    }

    @Test
    public void aPathThatMatchesNoScreenOpensInTheWebView() {
        // A bare path with no scheme or host is still accepted and falls through to the web view.
        Route route = new Route("/help/privacy");
        assertEquals(ViewType.WEB_VIEW, route.viewType);
    }
}
