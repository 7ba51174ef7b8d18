/*
 * End-to-end tests of the home, category and marketplace feeds, run under Robolectric against a
 * StandInServer started before each test. Each test signs in by posting to the server's login API
 * with OkHttp, copies the session cookies into CookieManager and sets LoginInfo's user, and only
 * then launches MainActivity. After that, the tests act through real touch events, or through the
 * latest Robolectric popup or dialog, and read the screen back as lists of the texts shown.
 * waitFor is the only way time passes: it keeps running the main looper until a condition holds,
 * so work that comes back from the server reaches the views. Expected results are often computed
 * from the server's own lists, such as the posts per neighbourhood or the unread counts, rather
 * than written as fixed numbers.
 */
package nz.co.calribex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.cache.MemoryCacheControl;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
import nz.co.calribex.ui.market.MarketMessageFragment;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.message.MessageListFragment;
import nz.co.calribex.ui.more.MoreMenuFragment;
import nz.co.calribex.ui.more.WebViewFragment;
import nz.co.calribex.ui.post.NewPostFragment;
import nz.co.calribex.ui.signup.SignUpAddressFragment;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.view.BadgeView;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The feeds driven from MainActivity against the stand-in server. The screen is tall,
 * so a whole feed is laid out at once and its texts can be read without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h16000dp")
public class FeedsTest {
    /**
     * The server for the current test, made in start and stopped in stop. Tests read and change
     * its JSON lists through list(...) and its state object.
     */
    private StandInServer server;

    @Before
    public void start() throws IOException {
        // The app keeps its signed-in user and list caches in static fields, which outlive a test.
        LoginInfo.logOut();
        MemoryCacheControl.getInstance().clear();
        // Config must name this server's host before signIn runs, because signIn builds the login
        // URL from Config.getHostUrl().
        server = StandInServer.start(0);
        Config.setHostName(server.hostName());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The Home tab lists the posts of Ponsonby and nearby Grey Lynn, every page, with the widgets and badges. */
    @Test
    public void theHomeTabShowsTheNeighbourhoodFeedPageByPageWithWidgetsAndBadges() throws Exception {
        // Sign-in comes before launch, so LoginInfo already holds a user when the activity is
        // created.
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        // Polls until this subject is laid out in the feed; the checks below read the feed only
        // after that.
        waitFor(() -> feed(home).contains("Wanted: lawn mower"));

        List<String> feed = feed(home);
        assertEquals("Ponsonby + 1 Nearby", home.getTitle());
        // Page one holds 15 posts; the second page (start 15) adds the rest, none twice.
        for (JsonElement post : server.list("posts")) {
            JsonElement neighbourhood = post.getAsJsonObject().get("neighbourhood_id");
            // Posts with no neighbourhood_id are skipped, as are posts outside ids 10 and 11.
            if (neighbourhood == null || !List.of(10, 11).contains(neighbourhood.getAsInt())) continue;
            assertEquals(1, Collections.frequency(feed, post.getAsJsonObject().get("subject").getAsString()));
        }
        // Newest activity first: the street party has the latest reply though it was posted earlier.
        assertTrue(feed.indexOf("Street party on Saturday") < feed.indexOf("Rimu armchair"));
        assertTrue(feed.contains("Winter power cuts"));
        assertFalse("an ended sticky message is hidden", feed.contains("Census night"));
        assertTrue("the premium business carousel", feed.contains("Ponsonby Bakery"));
        assertTrue("the partner banner", feed.contains("Kainga Energy: a free home energy check for Ponsonby homes"));
        // Waits until two badges show, then compares their texts, in view-tree order, to the inbox
        // and notification counts computed from the server's data.
        waitFor(() -> shownBadges(activity).size() == 2);
        assertEquals(List.of(String.valueOf(unseen("inbox", "is_read")), String.valueOf(unseen("notifications", "is_seen"))),
                shownBadges(activity));
    }

    /** The new-post banner opens the FAB sheet, whose items lead to a new post. */
    @Test
    public void theNewPostBannerOpensTheSheetOfPostKinds() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Rimu armchair"));

        // The new-post banner is a text inside the feed's list.
        tap(textView(home.getRecyclerView(), "Post to your neighbourhood"));
        // The sheet is looked up in the whole window, not in the fragment's view.
        View sheet = activity.getWindow().getDecorView().findViewById(nz.co.calribex.R.id.fab_sheet);
        // The sheet may show after the tap returns, so its visibility is polled.
        waitFor(() -> sheet.isShown());
        assertTrue(texts(sheet).containsAll(List.of("Sell something", "Give something away", "Create a poll")));

        tap(textView(sheet, "Sell something"));
        Fragment newPost = waitForFragment(activity, NewPostFragment.class);
        assertTrue(texts(newPost.getView()).contains("For sale in Buy, Sell & Trade"));
        // Choosing a post kind closes the sheet again.
        assertFalse(sheet.isShown());
    }

    /** Sort > Newest Posts orders by posting date and is remembered. */
    @Test
    public void sortingByNewestPostsOrdersByPostingDate() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Wanted: lawn mower"));

        // Tapping the sort label opens a PopupWindow, and popup() returns its content.
        tap(textView(home.getRecyclerView(), "Activity"));
        tap(textView(popup(), "Newest Posts"));
        // Waits for a view showing exactly "Post" and for the street party to fall below the
        // armchair, the reverse of the activity order in the first test.
        waitFor(() -> feed(home).contains("Post") && feed(home).indexOf("Street party on Saturday") > feed(home).indexOf("Rimu armchair"));

        List<String> feed = feed(home);
        assertTrue(feed.indexOf("Lemon tree pruning tips?") < feed.indexOf("Street party on Saturday"));
        // The choice is kept in the fragment's prefs under the key created_at.
        assertEquals("created_at", home.prefs.getHomePostSort().getKey());
    }

    /** Refine: own neighbourhood only, and without classifieds. */
    @Test
    public void refiningToTheOwnNeighbourhoodAndDroppingClassifiedsNarrowsTheFeed() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Grey Lynn library book sale"));

        // The neighbourhood label opens the refine popup. Picking "Ponsonby" drops the nearby
        // neighbourhood, and the title changes to match.
        tap(textView(home.getRecyclerView(), "Ponsonby+1"));
        tap(textView(popup(), "Ponsonby"));
        waitFor(() -> !feed(home).contains("Grey Lynn library book sale"));
        assertEquals("Ponsonby", home.getTitle());
        assertFalse(feed(home).contains("Lost: grey cat near Grey Lynn Park"));
        assertTrue(feed(home).contains("Rimu armchair"));

        // The popup is not opened again; popup() asserts that it is still showing, so the refine
        // popup stays open after the first choice.
        tap(textView(popup(), "Buy, Sell & Trade"));
        waitFor(() -> !feed(home).contains("Rimu armchair"));
        List<String> feed = feed(home);
        assertFalse(feed.contains("Free firewood"));
        assertTrue(feed.contains("Street party on Saturday"));
        // Only classifieds are dropped; recommendations stay.
        assertTrue("recommendations are still in", feed.contains("Great plumber: Tama's Plumbing"));
    }

    /** The category picker narrows the feed and shows the category's sponsor. */
    @Test
    public void pickingACategoryShowsItsPostsAndItsSponsor() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Rimu armchair"));

        // The category label "All" opens a Dialog, and dialog() returns the most recent one.
        tap(textView(home.getRecyclerView(), "All"));
        tap(textView(dialog().getWindow().getDecorView(), "Noticeboard"));
        waitFor(() -> !feed(home).contains("Rimu armchair"));

        List<String> feed = feed(home);
        // The chosen category's sponsor is shown as a line in the feed.
        assertTrue(feed.contains("Noticeboard brought to you by Ponsonby Bakery"));
        assertTrue(feed.contains("Street party on Saturday"));
        assertTrue(feed.contains("Grey Lynn library book sale"));
        assertFalse(feed.contains("Lost: grey cat near Grey Lynn Park"));
        assertFalse(feed.contains("Car broken into on Franklin Rd"));
    }

    /** A category with flags offers them next; a flag narrows the feed to those listings. */
    @Test
    public void pickingACategoryFlagShowsOnlyThoseListings() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Rimu armchair"));

        tap(textView(home.getRecyclerView(), "All"));
        tap(textView(dialog().getWindow().getDecorView(), "Buy, Sell & Trade"));
        // The dialog is read again because the flag choice follows the category in the latest
        // dialog.
        tap(textView(dialog().getWindow().getDecorView(), "Free"));
        waitFor(() -> !feed(home).contains("Rimu armchair"));

        List<String> feed = feed(home);
        assertTrue(feed.containsAll(List.of("Kids bike, free to a good home", "Free firewood")));
        assertFalse(feed.contains("Wanted: lawn mower"));
        assertFalse(feed.contains("Street party on Saturday"));
    }

    /** A post added on the server since shows after a pull to refresh. */
    @Test
    public void pullToRefreshShowsANewPost() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Rimu armchair"));

        // A deep copy of an existing post brings all its fields with it. Only the id, subject and
        // last reply time are changed, so the copy sorts as the newest activity.
        JsonObject post = server.list("posts").get(0).getAsJsonObject().deepCopy();
        post.addProperty("id", 1100);
        post.addProperty("subject", "Power back on");
        post.addProperty("replied_at", "2025-06-21T08:00:00+12:00");
        // The new post is added while holding server.state's monitor, the lock this test takes
        // around changes to the server's lists.
        synchronized (server.state) {
            server.list("posts").add(post);
        }
        // The list's parent must be the SwipeRefreshLayout; the cast fails otherwise.
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) home.getRecyclerView().getParent();
        pullDown(home.getRecyclerView());
        // The drag alone must put the spinner into its refreshing state.
        assertTrue(spinner.isRefreshing());
        // The spinner calls its listener when its settle animation ends, which needs a drawn frame
        // that Robolectric doesn't make; the listener is the list fragment.
        home.onRefresh();
        waitFor(() -> feed(home).contains("Power back on"));
        assertTrue(feed(home).indexOf("Power back on") < feed(home).indexOf("Street party on Saturday"));
        // Once the reload is done, the spinner is turned off.
        assertFalse(spinner.isRefreshing());
    }

    /** Closing a sticky message hides it, also the next time the feed opens. */
    @Test
    public void aClosedStickyMessageStaysHidden() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Winter power cuts"));

        View sticky = textView(home.getRecyclerView(), "Winter power cuts");
        while (sticky.getId() != nz.co.calribex.R.id.sticky_message_container) sticky = (View) sticky.getParent();
        tap(sticky.findViewById(nz.co.calribex.R.id.imageView_close));
        waitFor(() -> !feed(home).contains("Winter power cuts"));

        // A second activity loads the feed again, so the closed message must stay hidden beyond
        // the first screen's lifetime.
        MainActivity again = launch();
        HomeListFragment next = waitForFragment(again, HomeListFragment.class);
        waitFor(() -> feed(next).contains("Street party on Saturday"));
        assertFalse(feed(next).contains("Winter power cuts"));
    }

    /** An unverified user sees the public posts of their neighbourhood and the nearby one. */
    @Test
    public void anUnverifiedUserSeesThePublicFeedOfTheirArea() throws Exception {
        // This account is unverified, so the home tab is an UnverifiedHomeListFragment with a
        // verify banner.
        signIn("mere@example.org", "rata-3");
        MainActivity activity = launch();
        UnverifiedHomeListFragment home = waitForFragment(activity, UnverifiedHomeListFragment.class);
        waitFor(() -> feed(home).contains("Grey Lynn library book sale"));

        List<String> feed = feed(home);
        assertEquals("Grey Lynn", home.getTitle());
        assertTrue(feed.contains("Verify your address to post to your neighbourhood"));
        assertTrue(feed.contains("Street party on Saturday"));
        assertTrue(feed.contains("Rimu armchair"));
        assertFalse("only public posts", feed.contains("Choir practice moved to Thursday"));
        assertFalse("only the public categories", feed.contains("Lost: grey cat near Grey Lynn Park"));
    }

    /** A post opens and reads; replying, a category and a verified-only screen ask to verify the address. */
    @Test
    public void anUnverifiedUserIsAskedToVerifyWhereTheyMayNotGo() throws Exception {
        signIn("mere@example.org", "rata-3");
        MainActivity activity = launch();
        UnverifiedHomeListFragment home = waitForFragment(activity, UnverifiedHomeListFragment.class);
        waitFor(() -> feed(home).contains("Street party on Saturday"));

        // Tapping the post's body text opens the post's detail screen.
        tap(textView(home.getRecyclerView(), "Bring a plate! We close the street from 3pm."));
        Fragment detail = waitForFragment(activity, MessageDetailFragment.class);
        assertTrue(texts(detail.getView()).contains("Street party on Saturday"));
        tap(textView(detail.getView(), "Reply"));
        // Replying is refused with a dialog that offers "Verify address".
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Verify address"));
        tap(textView(dialog().getWindow().getDecorView(), "Not now"));
        assertFalse(dialog().isShowing());
        // Back returns to the feed; idling the looper finishes that step before the next tap.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        tap(textView(home.getRecyclerView(), "Noticeboard"));
        assertTrue(dialog().isShowing());
        // The category tap shows the dialog instead of opening the category feed.
        assertTrue(find(activity.getSupportFragmentManager(), CategoryMessageFragment.class) == null);
        tap(textView(dialog().getWindow().getDecorView(), "Not now"));

        tap(tab(activity, "Menu"));
        // "Neighbours" is one of the screens the verify dialog guards.
        tap(textView(activity.getWindow().getDecorView(), "Neighbours"));
        assertTrue(dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Verify address"));

        // Verify address opens the address screen, where the server's step for a lite user keeps it.
        tap(textView(dialog().getWindow().getDecorView(), "Verify address"));
        SignUpAddressFragment address = waitForFragment(activity, SignUpAddressFragment.class);
        // Waits for the address screen's progress display to close, which means its server call
        // has finished.
        waitFor(() -> !address.getProgressDisplay().isShowing());
        // The address screen must not hand over to a WebViewFragment for this account.
        assertTrue(find(activity.getSupportFragmentManager(), WebViewFragment.class) == null);
    }

    /** Menu > Marketplace lists the classifieds with photos; the price and category filters narrow them. */
    @Test
    public void theMarketplaceListsClassifiedsWithPhotosAndFiltersByPrice() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        waitForFragment(activity, HomeListFragment.class);
        tap(tab(activity, "Menu"));
        // The Menu tab's MoreMenuFragment holds the "Marketplace" entry.
        tap(textView(find(activity.getSupportFragmentManager(), MoreMenuFragment.class).requireView(), "Marketplace"));
        MarketMessageFragment market = waitForFragment(activity, MarketMessageFragment.class);
        waitFor(() -> feed(market).contains("Rimu armchair"));

        List<String> feed = feed(market);
        // "$120" is the price shown with the armchair listing.
        assertTrue(feed.containsAll(List.of("Rimu armchair", "$120", "Kids bike, free to a good home", "Free firewood")));
        assertFalse("no photo, no listing", feed.contains("Wanted: lawn mower"));
        assertFalse(feed.contains("Street party on Saturday"));

        // The Price filter opens a PopupWindow. Choosing "Free" leaves only the listings offered
        // for nothing.
        tap(textView(market.getRecyclerView(), "Price"));
        tap(textView(popup(), "Free"));
        waitFor(() -> !feed(market).contains("Rimu armchair"));
        assertTrue(feed(market).containsAll(List.of("Kids bike, free to a good home", "Free firewood")));

        // The category filter, labelled "All", narrows the listings to bikes.
        tap(textView(market.getRecyclerView(), "All"));
        tap(textView(popup(), "Bikes"));
        waitFor(() -> !feed(market).contains("Free firewood"));
        assertTrue(feed(market).contains("Kids bike, free to a good home"));
    }

    /** A marketplace search for something nobody sells shows the empty card; a match shows alone. */
    @Test
    public void searchingTheMarketplaceNarrowsItOrShowsTheEmptyCard() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        waitForFragment(activity, HomeListFragment.class);
        tap(tab(activity, "Menu"));
        tap(textView(find(activity.getSupportFragmentManager(), MoreMenuFragment.class).requireView(), "Marketplace"));
        MarketMessageFragment market = waitForFragment(activity, MarketMessageFragment.class);
        waitFor(() -> feed(market).contains("Rimu armchair"));

        // The Search control lives in the parent fragment's view, not in the list fragment's.
        View screen = market.getParentFragment().requireView();
        tap(textView(screen, "Search"));
        SearchView search = find(screen, SearchView.class);
        // Expands the SearchView, and setQuery with false sets the text without submitting it. The
        // feed below still narrows.
        search.setIconified(false);
        search.setQuery("trampoline", false);
        waitFor(() -> feed(market).contains("No posts here yet."));
        assertFalse(feed(market).contains("Rimu armchair"));

        // Upper case still finds "Rimu armchair", so matching ignores case.
        search.setQuery("ARMCHAIR", false);
        waitFor(() -> feed(market).contains("Rimu armchair"));
        assertFalse(feed(market).contains("No posts here yet."));
        assertFalse(feed(market).contains("Free firewood"));
    }

    /** Tapping a post's category opens that category's feed. */
    @Test
    public void tappingAPostsCategoryOpensTheCategoryFeed() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Found: keys on Ponsonby Rd"));

        // "Found" here is the category label on the post's card, not the category picker.
        tap(textView(home.getRecyclerView(), "Found"));
        CategoryMessageFragment category = waitForFragment(activity, CategoryMessageFragment.class);
        waitFor(() -> feed(category).contains("Found: keys on Ponsonby Rd"));
        // The category feed's title is the category's name.
        assertEquals("Found", category.getTitle());
        assertFalse(feed(category).contains("Street party on Saturday"));
    }

    /** A category with no posts yet shows the empty card. */
    @Test
    public void aCategoryWithNoPostsShowsTheEmptyCard() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = launch();
        HomeListFragment home = waitForFragment(activity, HomeListFragment.class);
        waitFor(() -> feed(home).contains("Found: keys on Ponsonby Rd"));
        tap(textView(home.getRecyclerView(), "Found"));
        CategoryMessageFragment category = waitForFragment(activity, CategoryMessageFragment.class);
        waitFor(() -> feed(category).contains("Found: keys on Ponsonby Rd"));

        // The category picker in the category feed is opened through its label. back_button goes
        // up a level, so another category and its flag can be chosen.
        tap(textView(category.getRecyclerView(), "Found"));
        tap(dialog().getWindow().getDecorView().findViewById(nz.co.calribex.R.id.back_button));
        tap(textView(dialog().getWindow().getDecorView(), "Local Jobs"));
        tap(textView(dialog().getWindow().getDecorView(), "Job Offers"));
        // An empty category shows this card in place of posts.
        waitFor(() -> feed(category).contains("No listings yet. Tap + to post one."));
        assertFalse(feed(category).contains("Found: keys on Ponsonby Rd"));
    }

    // Support: the signed-in user, the app's window, taps, popups and dialogs.

    private void signIn(String email, String password) throws IOException {
        // The JSON body is built by string concatenation, so the email and password must not
        // contain quote or backslash characters.
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        Request request = new Request.Builder().url(Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // try-with-resources closes the response once the cookies and body are read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            for (String cookie : response.headers("Set-Cookie")) {
                // Each Set-Cookie header is stored in the platform CookieManager under the host
                // URL.
                CookieManager.getInstance().setCookie(Config.getHostUrl(), cookie);
            }
            // The body can be read only once. It is parsed into a LoginResponse, and its user
            // becomes LoginInfo's signed-in user.
            LoginInfo.setUser(new Gson().fromJson(response.body().string(), LoginResponse.class).user);
        }
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible. Idling then runs
        // the work those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) {
        // The wait gives up after 10 seconds. Each pass idles the main looper and then sleeps 20
        // ms, so the server's replies arrive and their callbacks run on the next pass.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // An AssertionError fails the test with "timed out".
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This last idle runs even when the condition held on the first check, so any work posted
        // by that moment is flushed.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A fragment counts as ready only when it is resumed and has a view. The second find returns
     * the same fragment, because the search order is fixed.
     */
    private static <T extends Fragment> T waitForFragment(MainActivity activity, Class<T> type) {
        waitFor(() -> {
            T fragment = find(activity.getSupportFragmentManager(), type);
            return fragment != null && fragment.isResumed() && fragment.getView() != null;
        });
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search: each fragment is checked, then its child fragments, before its next
     * sibling. The first match is returned, or null if there is none.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        // Only views that are shown can match; a hidden match is passed over, though its children
        // are still searched.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> feed(MessageListFragment fragment) {
        return texts(fragment.getRecyclerView());
    }

    /**
     * Collects the non-empty texts of shown TextViews in view-tree order. The tests' indexOf
     * comparisons use this order as the order on screen.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty texts and hidden views are left out, so a row that is not laid out cannot be read;
        // the tall screen in the test config is what gets whole feeds laid out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static TextView textView(View root, String text) {
        TextView found = findTextView(root, text);
        // The failure message lists every text that is shown, which helps when a label has
        // changed.
        if (found == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        return found;
    }

    private static TextView findTextView(View root, String text) {
        // The match is exact and case-sensitive, and the first shown match in depth-first order
        // wins.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findTextView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger tap on the middle of the view, through its window as the touch screen sends it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is found in window coordinates; a view at (20, 300) sized 100 by 40 is tapped
        // at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Both events go to the root view, so hit-testing and touch handling pick the target, as
        // with a real tap.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Idling runs the click handlers and anything they post.
        ShadowLooper.idleMainLooper();
    }

    /** A finger drawing the list down from its top, as for a pull to refresh. */
    private static void pullDown(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The drag starts 20 pixels below the list's top edge.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 20;
        View root = list.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 30 pixels, 10 ms apart, pull the finger 600 pixels down, and the finger
        // lifts 600 pixels down after 250 ms.
        for (int step = 1; step <= 20; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + step * 30, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y + 600, 0));
        // The refresh starts when the spinner's settle animation ends, which runs as the list is drawn.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(list.getWidth(), 400, android.graphics.Bitmap.Config.ARGB_8888));
        // Twenty passes each advance the looper by 50 ms and then draw the list's parent into an
        // off-screen canvas.
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            ((View) list.getParent()).draw(canvas);
        }
        ShadowLooper.idleMainLooper();
    }

    private static View tab(MainActivity activity, String title) {
        // Tab titles are searched only inside the tabs view, so the same text elsewhere on the
        // screen can't match.
        return textView(activity.getWindow().getDecorView().findViewById(nz.co.calribex.R.id.tabs), title);
    }

    private static View popup() {
        // Robolectric keeps the latest PopupWindow. The assertion fails the test if that popup has
        // already closed.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static Dialog dialog() {
        // This is the most recent dialog even after it was dismissed, which is why the tests check
        // isShowing on it.
        return ShadowDialog.getLatestDialog();
    }

    /** Aroha's unread conversations or unseen notifications, as the server holds them. */
    private int unseen(String collection, String doneFlag) {
        // Counts the items of user 100 whose flag is false. Three inbox rows for user 100, with
        // is_read false, false and true, give 2. Each item needs both fields.
        int count = 0;
        for (JsonElement item : server.list(collection)) {
            JsonObject o = item.getAsJsonObject();
            if (o.get("user_id").getAsInt() == 100 && !o.get(doneFlag).getAsBoolean()) count++;
        }
        return count;
    }

    private static List<String> shownBadges(MainActivity activity) {
        List<String> badges = new ArrayList<>();
        collectBadges(activity.getWindow().getDecorView(), badges);
        return badges;
    }

    private static void collectBadges(View view, List<String> badges) {
        // Only shown BadgeViews count, in view-tree order, so the expected list is the inbox count
        // followed by the notification count.
        if (view instanceof BadgeView && view.isShown()) badges.add(((BadgeView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectBadges(((ViewGroup) view).getChildAt(i), badges);
        }
    }
}
