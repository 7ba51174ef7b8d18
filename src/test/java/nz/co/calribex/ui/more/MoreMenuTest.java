/*
 * Runs the app under Robolectric against the server held by AppRunner, checking search, the leads
 * forum and the pages the More menu opens. Each test signs in, then either launches MainActivity
 * or opens it at a link, and drives it only by tapping shown texts and toolbar items. Waits poll
 * the texts gathered from every window. The activity field must be set by signInAndLaunch or
 * openLink before any helper reads windows or fragments. postedToday writes records into the
 * server's lists before launch, so the app's first loads already include them.
 */
package nz.co.calribex.ui.more;

import static nz.co.calribex.AppRunner.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.AppRunner;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.group.GroupDetailPrivateFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.post.NewPostFragment;
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment;
import nz.co.calribex.ui.search.SearchListFragment;
import nz.co.calribex.util.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Search, the leads forum, and the More menu with its web pages, driven from the
 * main tabs against the stand-in server. A tall window keeps a whole menu laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MoreMenuTest {
    /**
     * The harness that owns the server and the sign-in; a new one is made for each test and
     * stopped after it.
     */
    private AppRunner app;
    /**
     * Set by signInAndLaunch or openLink; every helper that reads the window or its fragments goes
     * through it, so a test must call one of those first.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // LoginInfo is static, so a user signed in by an earlier test in the same JVM would
        // otherwise carry over into this one.
        LoginInfo.logOut();
        app = new AppRunner();
    }

    @After
    public void stop() {
        // Stops the harness made in start(), so the next test begins with a fresh one.
        app.stop();
    }

    // Search

    @Test
    public void aSearchFindsPostsRepliesGroupsAndOrganisationsAndOpensAnEventHit() throws Exception {
        // Seeds the post and the reply before launch, so the first search already finds them.
        postedToday();
        signInAndLaunch("aroha@example.org", "kowhai-42");
        search("Ponsonby");
        SearchListFragment results = waitForScreen(SearchListFragment.class);
        // Waits for one known hit before checking the rest, because the results load after the
        // query is submitted; each section heading carries its hit count.
        waitFor(() -> texts().contains("Stalls wanted for the street party"));
        assertTrue(texts().containsAll(List.of("Results for \"Ponsonby\"", "Posts (1)", "Replies (1)", "Businesses (1)",
                "Organisations (3)", "Publications (1)", "Groups (3)", "Re: Street lights out on Jervois Road",
                "Ponsonby Bakery", "Ponsonby Residents Association", "Ponsonby Rotary", "Ponsonby News",
                "Ponsonby Gardeners", "Ponsonby Book Club", "Ponsonby Parents")));
        assertFalse("nobody's name holds the word", texts().contains("Neighbours (1)"));

        // The post added by postedToday carries an event id, so its hit opens the event screen
        // rather than the post itself.
        click("Stalls wanted for the street party");
        waitForScreen(EventDetailFragment.class);
        waitFor(() -> texts().contains("Ponsonby Street Party"));
        assertNotNull(results);
    }

    @Test
    public void aReplyHitOpensTheThreadItBelongsTo() throws Exception {
        postedToday();
        signInAndLaunch("aroha@example.org", "kowhai-42");
        // A word in the seeded reply finds it, and the hit is titled with its thread's subject.
        search("council");
        waitFor(() -> texts().contains("Re: Street lights out on Jervois Road"));
        click("Re: Street lights out on Jervois Road");
        waitForScreen(MessageDetailFragment.class);
        // Both the thread's earlier text and the new reply must show, which proves the whole
        // thread opened and not the reply alone.
        waitFor(() -> texts().contains("I rang the council on Tuesday, they said it will be fixed this week."));
        assertTrue(texts().contains("The council fixed the lights on the Ponsonby side today."));
    }

    @Test
    public void onlyVerifiedNeighboursAreFound() throws Exception {
        signInAndLaunch("aroha@example.org", "kowhai-42");
        search("Rewi");
        // Three accounts share this surname, but only one is listed and the Neighbours heading
        // counts one.
        waitFor(() -> texts().contains("Tamati Rewi"));
        assertTrue(texts().contains("Neighbours (1)"));
        assertFalse(texts().contains("Hone Rewi"));
        assertFalse(texts().contains("Tipene Rewi"));
    }

    @Test
    public void aPrivateGroupOfOthersOpensItsAskToJoinScreen() throws Exception {
        signInAndLaunch("aroha@example.org", "kowhai-42");
        // The signed-in neighbour does not belong to this private group, so its hit opens the
        // screen that offers to ask to join.
        search("Parents");
        waitFor(() -> texts().contains("Ponsonby Parents"));
        click("Ponsonby Parents");
        waitForScreen(GroupDetailPrivateFragment.class);
        waitFor(() -> texts().contains("Ask to join"));
    }

    @Test
    public void aSearchWithNoHitsSaysSo() throws Exception {
        signInAndLaunch("aroha@example.org", "kowhai-42");
        search("kumara");
        waitFor(() -> texts().contains("Nothing found for \"kumara\"."));
    }

    // Leads

    @Test
    public void aLeadReadsTheForumNarrowsItByCategoryAndPostsToIt() throws Exception {
        // This account has the lead role, which is what puts "Neighbourhood leads" in its Menu;
        // compare aNeighbourWhoIsNotALeadHasNoLeadsMenu.
        signInAndLaunch("matiu@example.org", "manuka-6");
        click("Menu");
        click("Neighbourhood leads");
        waitFor(() -> texts().contains("Leads forum"));
        assertTrue(texts().containsAll(List.of("Review", "Leads directory", "My posts", "Resource kit")));
        click("Leads forum");
        LeadsForumFragment forum = waitForScreen(LeadsForumFragment.class);
        waitFor(() -> texts().containsAll(List.of("Kia ora from Ponsonby", "Approving members with a PO box")));

        // Choosing the Help category drops the post outside it and keeps the one inside it. The
        // wait for the drop comes first because the filtered list loads after the tap.
        click("Category");
        click("Help");
        waitFor(() -> !texts().contains("Kia ora from Ponsonby"));
        assertTrue(texts().contains("Approving members with a PO box"));

        // The compose button has no text to tap, so it is found by id and clicked directly, and
        // the looper is then run so the fragment transaction takes effect.
        activity.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        // The composer names the forum it posts to, so a post sent from here goes to the leads
        // forum.
        assertTrue(texts().contains("National Leads Forum"));
        // The subject and message fields are public on the fragment and are filled directly rather
        // than by typed keys.
        composer.subject.setText("New street captains");
        composer.message.setText("We have three new street captains in Ponsonby.");
        // "General" is the category the composer shows at first. Tapping it opens the category
        // picker, and back returns to the composer with the new choice kept.
        click("General");
        waitForScreen(NewPostLeadsCategoryFragment.class);
        click("Introductions");
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        waitForScreen(NewPostFragment.class);
        // Sends through the composer's toolbar item, then looks for the post in lead_posts on the
        // server.
        tapMenu(R.id.post);
        waitFor(() -> leadPost("New street captains") != null);
        JsonObject stored = leadPost("New street captains");
        // The stored ids are checked against fixed values from the server's seeded data. The post
        // must appear only in lead_posts and not among neighbourhood posts.
        assertEquals(284, stored.get("category_id").getAsInt());
        assertEquals(160, stored.get("user_id").getAsInt());
        assertEquals("not a neighbourhood post", null, app.server.find("posts", "subject", "New street captains"));
        // After the post is sent, the app returns to the forum screen.
        waitForScreen(LeadsForumFragment.class);
        assertNotNull(forum);
    }

    @Test
    public void aNeighbourWhoIsNotALeadHasNoLeadsMenu() throws Exception {
        signInAndLaunch("aroha@example.org", "kowhai-42");
        click("Menu");
        waitFor(() -> texts().contains("Businesses"));
        assertFalse(texts().contains("Neighbourhood leads"));
    }

    @Test
    public void theLeadsForumLinkShowsANonLeadNoneOfItsPosts() throws Exception {
        // Only signs in here; openLink builds the activity straight from the link, so no Menu tap
        // is needed.
        app.signIn("aroha@example.org", "kowhai-42");
        openLink("/lead/forum");
        waitForScreen(LeadsForumFragment.class);
        // A neighbour without the lead role still reaches the forum screen by link, but the list
        // is empty.
        waitFor(() -> texts().contains("No posts here yet."));
        assertFalse(texts().contains("Kia ora from Ponsonby"));
        assertFalse(texts().contains("Approving members with a PO box"));
    }

    @Test
    public void theLeadsToolsOpenTheirPagesInTheWebView() throws Exception {
        signInAndLaunch("matiu@example.org", "manuka-6");
        click("Menu");
        click("Neighbourhood leads");
        click("Review");
        // Review is a web page; waitForPage returns the URL the WebViewFragment loaded, which is
        // the host plus the path.
        assertEquals(app.server.hostName() + "/lead/moderation/message/list", waitForPage());
    }

    // More, help and web pages

    @Test
    public void rateTheAppOpensTheStoreHelpTopicsTheBrowserAndAboutTheWebView() throws Exception {
        signInAndLaunch("aroha@example.org", "kowhai-42");
        click("Menu");
        click("Rate the app");
        // Robolectric records the started intent instead of opening a store; the URL names the
        // app's own package.
        assertEquals("market://details?id=nz.co.calribex", shadowOf(activity).getNextStartedActivity().getDataString());
        click("Help");
        waitFor(() -> texts().contains("Help topics"));
        click("Help topics");
        // Help topics leaves the app with a VIEW intent to the help site, rather than opening an
        // in-app web page.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://help.app.example/hc/en-nz", browser.getDataString());

        click("About");
        // About stays inside the app, in the web view screen.
        assertEquals(app.server.hostName() + "/about-us", waitForPage());
    }

    @Test
    public void partnersListsThePartnerBannersAndOpensAPartnersPage() throws Exception {
        signInAndLaunch("aroha@example.org", "kowhai-42");
        click("Menu");
        waitFor(() -> texts().contains("Partners"));
        click("Partners");
        // The banner's text is a shown TextView, so tapping it opens that partner's page in the
        // web view.
        waitFor(() -> texts().contains("Kainga Energy: a free home energy check for Ponsonby homes"));
        click("Kainga Energy: a free home energy check for Ponsonby homes");
        assertEquals(app.server.hostName() + "/partners/kainga-energy", waitForPage());
    }

    @Test
    public void theDashboardsOwnMenuItemsAndPropertyOpenTheirPages() throws Exception {
        signInAndLaunch("aroha@example.org", "kowhai-42");
        click("Menu");
        // The item's shown text begins with a dot and spaces, and click matches whole texts
        // exactly, so they are part of the string.
        waitFor(() -> texts().contains(".   Neighbourhood survey"));
        click(".   Neighbourhood survey");
        assertEquals(app.server.hostName() + "/survey/2026", waitForPage());

        // Back returns from the web page to the menu before the next item is tapped.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        click("Property");
        assertEquals(app.server.hostName() + "/public/property", waitForPage());
    }

    @Test
    public void aLinkThatMatchesNoScreenOpensInTheWebView() throws Exception {
        app.signIn("aroha@example.org", "kowhai-42");
        // The query string survives: the web view loads the path with its parameters unchanged.
        openLink("/community/garden-tour?day=sunday");
        assertEquals(app.server.hostName() + "/community/garden-tour?day=sunday", waitForPage());
    }

    @Test
    public void aLeadsForumLinkOpensTheForumForALead() throws Exception {
        app.signIn("matiu@example.org", "manuka-6");
        openLink("/lead/forum");
        waitForScreen(LeadsForumFragment.class);
        // The same link that showed an empty list to a non-lead lists the forum's posts for the
        // lead account.
        waitFor(() -> texts().contains("Kia ora from Ponsonby"));
    }

    // Support

    private void signInAndLaunch(String email, String password) throws Exception {
        // Signs in, then launches. It waits until the dashboard has loaded and the "Menu" text
        // shows, because most tests tap Menu next.
        app.signIn(email, password);
        activity = app.launch();
        waitFor(() -> LoginInfo.getDashboard() != null && texts().contains("Menu"));
    }

    private void openLink(String path) {
        // Opens MainActivity the way a tapped link would, with a VIEW intent whose data is the
        // server's host plus the path. The new activity replaces the field, and idling the looper
        // lets it route the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.server.hostName() + path));
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Today's posts of a neighbour: one about an event, and a reply to an older thread. */
    private void postedToday() {
        // The current time to the second with its UTC offset (the xxx pattern gives a form like
        // +13:00), so both records read as posted today.
        String now = OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
        JsonObject post = new JsonObject();
        post.addProperty("id", 2700);
        post.addProperty("user_id", 101);
        post.addProperty("neighbourhood_id", 10);
        post.addProperty("event_id", 4000);
        post.addProperty("category_id", 10);
        post.addProperty("subject", "Stalls wanted for the street party");
        post.addProperty("message", "Ponsonby Road has room for ten more stalls.");
        post.addProperty("created_at", now);
        post.add("replies", new JsonArray());
        // Each change to the server's lists holds the lock on app.server.state, so it cannot
        // interleave with other code synchronized on that object.
        synchronized (app.server.state) {
            app.server.list("posts").add(post);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", 2003);
        reply.addProperty("user_id", 101);
        reply.addProperty("message", "The council fixed the lights on the Ponsonby side today.");
        reply.addProperty("created_at", now);
        synchronized (app.server.state) {
            // Post 2000 must already exist in the server's posts; the new reply is appended to its
            // replies array.
            app.server.find("posts", "id", "2000").getAsJsonArray("replies").add(reply);
        }
    }

    /** Types the query in the search box of the Home tab and submits it. */
    private void search(String query) {
        // The toolbar holding the search item appears only once the Home tab is laid out, so the
        // test waits for it before use.
        waitFor(() -> toolbar(activity.getWindow().getDecorView(), R.id.menu_search) != null);
        Toolbar toolbar = toolbar(activity.getWindow().getDecorView(), R.id.menu_search);
        SearchView box = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        // Passing true submits the query at once, as pressing search on the keyboard would.
        box.setQuery(query, true);
        ShadowLooper.idleMainLooper();
    }

    private JsonObject leadPost(String subject) {
        return app.server.find("lead_posts", "subject", subject);
    }

    /** The address the web view screen on top loads, once it has one. */
    private String waitForPage() {
        // Waits for the web view screen, then for its WebView to have a loaded URL; Robolectric's
        // shadow records the last URL the WebView was asked to load.
        WebViewFragment page = waitForScreen(WebViewFragment.class);
        waitFor(() -> shadowOf(page.webView).getLastLoadedUrl() != null);
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    private void tapMenu(int id) {
        // Idles first so that pending menu updates have run and the item is present.
        // performIdentifierAction then runs the item as a tap would, and the looper is idled again
        // for whatever the item starts.
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = toolbar(activity.getWindow().getDecorView(), id);
        if (toolbar == null) throw new AssertionError("no toolbar with menu item " + id);
        toolbar.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree for the first shown Toolbar whose menu holds the item
     * and shows it. Hidden toolbars and hidden items are skipped, so a toolbar left behind by an
     * earlier screen is not chosen.
     */
    private static Toolbar toolbar(View view, int itemId) {
        if (view instanceof Toolbar && view.isShown() && ((Toolbar) view).getMenu().findItem(itemId) != null
                && ((Toolbar) view).getMenu().findItem(itemId).isVisible()) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbar(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void waitFor(java.util.function.BooleanSupplier condition) {
        try {
            // Wraps AppRunner.waitFor so that a timeout reports every text on screen, which shows
            // where the app stopped.
            AppRunner.waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out on " + texts(), e);
        }
    }

    private <T extends Fragment> T waitForScreen(Class<T> type) {
        // Waits until a fragment of this type is on screen, then looks it up again to return it.
        waitFor(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Walks the fragments in list order and descends into each one's child manager. It returns the
     * first instance of the type that is added, visible, shown and has some area on screen, so
     * fragments kept in the manager but off screen are passed over.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) continue;
            if (type.isInstance(f) && f.isVisible() && f.getView() != null && f.getView().isShown()
                    && f.getView().getGlobalVisibleRect(new Rect())) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The shown texts of every window, the topmost last. */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        // One AppRunner.visibleTexts pass per window root, in the root order that
        // WindowManagerGlobal reports.
        for (View root : roots()) texts.addAll(AppRunner.visibleTexts(root));
        return texts;
    }

    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Robolectric keeps every window the app adds, dialogs and pop-ups included, in
        // WindowManagerGlobal; each root view is read by its name.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) roots.add(windows.getRootView(name));
        return roots;
    }

    /** Taps the shown text (the topmost window first, waiting for it to show). */
    private void click(String text) {
        // Waits for the text first, so a tap made right after a navigation does not fail while the
        // new screen is still loading.
        waitFor(() -> texts().contains(text));
        List<View> roots = roots();
        // Searches the last root first, so a dialog or pop-up wins over the activity window
        // beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("No \"" + text + "\" in " + texts());
    }

    /**
     * Matches a shown TextView's whole text exactly. Children are tried last to first, so among
     * overlapping siblings the one drawn on top is found first.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
