/*
 * Drives the business, organisation and publication screens of MainActivity under Robolectric
 * against a StandInServer started fresh for each test. signInAndLaunch logs in over HTTP with
 * OkHttp, copies the session cookies into WebView's CookieManager and the user into LoginInfo,
 * then builds the activity. Tests then tap visible texts with click and check both screen() and
 * the server's organisations records. The helpers walk the window tree directly, and the static
 * shown activity, set by signInAndLaunch, is what waitFor prints on timeout.
 */
package nz.co.calribex.ui.business;

import static nz.co.calribex.AppRunner.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.util.LoginInfo;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Businesses, organisations and publications, driven from the main tabs against the
 * stand-in server. A tall window keeps a whole page laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class BusinessesTest {
    private StandInServer server;
    /**
     * Static because the static waitFor reads it for its timeout message; signInAndLaunch sets it
     * before its first wait.
     */
    private static MainActivity shown;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port; Config is then pointed at that server before
        // any activity is built.
        server = StandInServer.start(0);
        nz.co.calribex.Config.setHostName(server.hostName());
    }

    @After
    public void stop() {
        server.stop();
    }

    // Businesses

    @Test
    public void theBusinessDirectoryNarrowsByZoneAndCategory() throws Exception {
        MainActivity activity = signInAndLaunch("aroha@example.org", "kowhai-42");
        open(activity, "Menu", "Businesses");
        waitFor(() -> screen(activity).contains("Corner Hardware"));
        assertTrue(screen(activity).containsAll(List.of("Ponsonby Bakery", "Food & Drink", "12 Ponsonby Road, Ponsonby", "Featured")));

        click(activity, "Location");
        click(activity, "Ponsonby");
        // After choosing the zone, the wait is on one business leaving the list, and another is
        // then checked to still be present.
        waitFor(() -> !screen(activity).contains("Corner Hardware"));
        assertTrue(screen(activity).contains("Ponsonby Bakery"));

        click(activity, "Category");
        click(activity, "Tradespeople");
        // A category with no match in that zone shows the empty message, while the chosen category
        // stays visible in the filter bar.
        waitFor(() -> screen(activity).contains("No businesses found in your area yet."));
        assertFalse(screen(activity).contains("Ponsonby Bakery"));
        assertTrue(screen(activity).contains("Tradespeople"));
    }

    @Test
    public void aNeighbourFollowsAndRecommendsABusiness() throws Exception {
        MainActivity activity = openBakery();
        assertTrue(screen(activity).containsAll(List.of("09 555 0142", "Updates", "About", "Advertisements", "Hot cross buns are back")));
        assertFalse("a business without officials has no Officials tab", screen(activity).contains("Officials"));

        click(activity, "Follow");
        // Follow is tapped twice before the wait; afterwards Unfollow must show and user 100 must
        // be among organisation 500's followers.
        click(activity, "Follow");
        waitFor(() -> screen(activity).contains("Unfollow"));
        assertTrue(server.find("organisations", "id", "500").getAsJsonArray("followers").contains(new JsonPrimitive(100)));

        // The dialog's rating bar and comment field are reached by id on its root window and set
        // directly.
        View dialog = openRecommendDialog(activity);
        ((RatingBar) dialog.findViewById(R.id.dialog_business_recommend_rating_bar)).setRating(4);
        ((TextView) dialog.findViewById(R.id.dialog_business_recommend_comment_field)).setText("Lovely pies");
        click(activity, "Recommend");
        waitFor(() -> screen(activity).contains("Recommendations (2)"));
        // The new recommendation is second in the array, after the one already counted by
        // openBakery's Recommendations (1).
        JsonObject mine = server.find("organisations", "id", "500").getAsJsonArray("recommendations").get(1).getAsJsonObject();
        assertEquals(100, mine.get("user_id").getAsInt());
        assertEquals(4, mine.get("rating").getAsInt());
        assertEquals("Lovely pies", mine.get("comment").getAsString());

        click(activity, "Recommendations (2)");
        waitFor(() -> screen(activity).contains("Lovely pies"));
        assertTrue(screen(activity).containsAll(List.of("Aroha Ngata", "Ben Walker", "Best sourdough in town.")));
    }

    @Test
    public void aRecommendationWithoutStarsIsNotSent() throws Exception {
        MainActivity activity = openBakery();
        View dialog = openRecommendDialog(activity);
        ((TextView) dialog.findViewById(R.id.dialog_business_recommend_comment_field)).setText("Lovely pies");
        click(activity, "Recommend");
        // With no stars set the dialog stays shown, and the server still holds only the one
        // earlier recommendation.
        assertTrue("the dialog stays open", dialog.isShown());
        assertEquals(1, server.find("organisations", "id", "500").getAsJsonArray("recommendations").size());
    }

    @Test
    public void messageOpensANewMessageToTheBusiness() throws Exception {
        MainActivity activity = openBakery();
        click(activity, "Message");
        waitFor(() -> screen(activity).contains("New Message"));
        assertTrue(screen(activity).containsAll(List.of("Ponsonby Bakery", "Send")));
    }

    @Test
    public void theOwnerOfAFreeBusinessGetsItsToolsButStaysFree() throws Exception {
        MainActivity activity = signInAndLaunch("tamati@example.org", "kauri-9");
        open(activity, "Me", "Switch account");
        click(activity, "Corner Hardware");
        waitFor(() -> screen(activity).contains("My Business"));
        click(activity, "My Business");
        waitFor(() -> screen(activity).contains("Officials"));
        assertTrue(screen(activity).containsAll(List.of("Dashboard", "Edit Business", "3 Great North Road, Grey Lynn")));
        assertFalse(screen(activity).contains("Follow"));
        assertFalse(screen(activity).contains("Featured"));
        // The shadow exposes the options menu built for the activity; a null item means the owner
        // is never given the recommend action.
        assertNull("no one recommends their own business", shadowOf(activity).getOptionsMenu().findItem(R.id.menu_recommend));

        click(activity, "Edit Business");
        waitFor(() -> screen(activity).contains("Business info"));
        click(activity, "Business info");
        waitFor(() -> webView(activity) != null && shadowOf(webView(activity)).getLastLoadedUrl() != null);
        // The section opens as the business's edit page, with a fragment naming the section.
        assertEquals(server.hostName() + "/business/corner-hardware/edit#info", shadowOf(webView(activity)).getLastLoadedUrl());

        JsonObject business = server.find("organisations", "id", "501");
        // Using the owner tools must leave both the premium and featured flags false on the
        // server.
        assertFalse(business.get("is_premium").getAsBoolean() || business.get("is_featured").getAsBoolean());
    }

    // Organisations

    @Test
    public void anOrganisationPageShowsItsUpdatesOfficialsAndAbout() throws Exception {
        MainActivity activity = signInAndLaunch("aroha@example.org", "kowhai-42");
        open(activity, "Menu", "Organisations");
        waitFor(() -> screen(activity).contains("Ponsonby Residents Association"));
        click(activity, "Ponsonby Residents Association");
        waitFor(() -> screen(activity).contains("Clean-up day on Saturday"));
        assertTrue(screen(activity).containsAll(List.of("Message", "ponsonbyresidents.example", "Updates", "Officials", "About")));

        click(activity, "Officials");
        waitFor(() -> screen(activity).contains("Chair"));
        assertTrue(screen(activity).contains("Ben Walker"));

        click(activity, "About");
        waitFor(() -> screen(activity).contains("Volunteers looking after the streets, parks and heritage of Ponsonby."));

        click(activity, "Message");
        waitFor(() -> screen(activity).contains("New Message"));
        assertTrue(screen(activity).contains("Ponsonby Residents Association"));
    }

    @Test
    public void aRestrictedOrganisationCannotBeMessaged() throws Exception {
        MainActivity activity = signInAndLaunch("aroha@example.org", "kowhai-42");
        open(activity, "Menu", "Organisations");
        waitFor(() -> screen(activity).contains("Ponsonby Rotary"));
        click(activity, "Ponsonby Rotary");
        waitFor(() -> screen(activity).contains("Officials"));
        // This organisation shows no Message button, though its Officials tab still opens.
        assertFalse(screen(activity).contains("Message"));
        click(activity, "Officials");
        waitFor(() -> screen(activity).contains("Treasurer"));
    }

    // Publications

    @Test
    public void aNeighbourFollowsAPublicationAndSeesItsLatestEdition() throws Exception {
        MainActivity activity = signInAndLaunch("aroha@example.org", "kowhai-42");
        open(activity, "Menu", "Publications");
        waitFor(() -> screen(activity).contains("Ponsonby News"));
        click(activity, "Ponsonby News");
        waitFor(() -> screen(activity).contains("The June issue is out"));
        assertTrue(screen(activity).containsAll(List.of("Updates", "About", "Latest Edition")));

        click(activity, "Follow");
        click(activity, "Follow");
        waitFor(() -> screen(activity).contains("Unfollow"));
        // User 100 must now be among the followers of organisation 601.
        assertTrue(server.find("organisations", "id", "601").getAsJsonArray("followers").contains(new JsonPrimitive(100)));

        click(activity, "Latest Edition");
        waitFor(() -> screen(activity).contains("Published 1 June 2024"));
    }

    @Test
    public void aPublicationWithoutAnEditionHasNoEditionTab() throws Exception {
        MainActivity activity = signInAndLaunch("aroha@example.org", "kowhai-42");
        open(activity, "Menu", "Publications");
        waitFor(() -> screen(activity).contains("Grey Lynn Gazette"));
        click(activity, "Grey Lynn Gazette");
        waitFor(() -> screen(activity).contains("About"));
        assertFalse(screen(activity).contains("Latest Edition"));
    }

    /**
     * Common start for the business page tests; it waits for the recommendation count that later
     * checks compare against.
     */
    private MainActivity openBakery() throws IOException {
        MainActivity activity = signInAndLaunch("aroha@example.org", "kowhai-42");
        open(activity, "Menu", "Businesses");
        waitFor(() -> screen(activity).contains("Ponsonby Bakery"));
        click(activity, "Ponsonby Bakery");
        waitFor(() -> screen(activity).contains("Recommendations (1)"));
        return activity;
    }

    private static View openRecommendDialog(MainActivity activity) {
        // Fires the menu item through the shadow, then drains the looper so that the dialog window
        // exists before topWindow reads it.
        shadowOf(activity).clickMenuItem(R.id.menu_recommend);
        ShadowLooper.idleMainLooper();
        return topWindow();
    }

    private static WebView webView(MainActivity activity) {
        Fragment top = top(activity.getSupportFragmentManager());
        // Null when no top fragment or view exists yet, so waits can poll it.
        return top == null || top.getView() == null ? null : find(top.getView(), WebView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, children in order, returning the first instance met.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static MainActivity signInAndLaunch(String email, String password) throws IOException {
        // The JSON body is built by concatenation, so the email and password must contain no
        // quotes or backslashes.
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        // Logs in straight against the server's /api/login, outside the app's own networking.
        Request request = new Request.Builder().url(nz.co.calribex.Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Each Set-Cookie header is copied into CookieManager for the host URL, so web pages
            // opened later carry the session.
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(nz.co.calribex.Config.getHostUrl(), cookie);
            }
            // The user from the login response goes into LoginInfo so the activity starts signed
            // in.
            LoginInfo.setUser(new Gson().fromJson(response.body().string(), LoginResponse.class).user);
        }
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown = activity;
        ShadowLooper.idleMainLooper();
        // Ready once the dashboard is in LoginInfo and the Menu tab label is shown in some window.
        waitFor(() -> LoginInfo.getDashboard() != null && texts(activity).contains("Menu"));
        return activity;
    }

    /** Taps through the app's own navigation: a tab, then a menu entry. */
    static void open(MainActivity activity, String tab, String entry) {
        click(activity, tab);
        click(activity, entry);
    }

    /** The texts of the screen on top: the last shown fragment of the navigation stack. */
    static List<String> screen(MainActivity activity) {
        Fragment top = top(activity.getSupportFragmentManager());
        List<String> texts = new ArrayList<>();
        if (top != null && top.getView() != null) collect(top.getView(), texts);
        return texts;
    }

    private static Fragment top(FragmentManager manager) {
        Fragment found = null;
        for (Fragment fragment : manager.getFragments()) {
            if (!(fragment instanceof DialogFragment) && onScreen(fragment)) found = fragment;
        }
        if (found == null) return null;
        Fragment child = top(found.getChildFragmentManager());
        // A child is chosen only if it is taller than half its parent: a 1000 px page with a 400
        // px child returns the page, and with a 600 px child returns the child.
        return child != null && child.getView().getHeight() * 2 > found.getView().getHeight() ? child : found;
    }

    private static boolean onScreen(Fragment fragment) {
        View view = fragment.getView();
        Rect shown = new Rect();
        // Needs visibility at every level and a non-empty on-screen rectangle, so fragments off
        // screen or with zero width are skipped.
        return fragment.isVisible() && view != null && view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() > 0;
    }

    static View topWindow() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // The last registered root name is taken as the newest window, which just after the menu
        // click is the dialog.
        return windows.getRootView(names[names.length - 1]);
    }

    static void waitFor(BooleanSupplier condition) {
        // A ten-second wall-clock limit; each round drains the main looper and sleeps 20 ms so
        // that server calls on other threads can finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The timeout message shows the top screen of the activity kept in shown.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + screen(shown));
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more drain after success, so work queued by the change just seen runs before the
        // test goes on.
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        // Collects from every window, dialogs included, unlike screen().
        for (View root : roots(activity)) collect(root, texts);
        return texts;
    }

    private static List<View> roots(MainActivity activity) {
        List<View> roots = new ArrayList<>();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) roots.add(windows.getRootView(name));
        return roots;
    }

    private static void collect(View view, List<String> texts) {
        // Only shown TextViews with non-empty text are collected; buttons count, since Button
        // extends TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so the sibling drawn on top is found
            // before one it covers.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text (the topmost window first): its clickable ancestor, or its row in a list. */
    static void click(MainActivity activity, String text) {
        List<View> roots = roots(activity);
        // Windows are searched from the last root back, so a dialog's text is found before the
        // same words in the activity.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                tap(view);
                return;
            }
        }
        // On failure the message lists the texts of every window.
        throw new AssertionError("No \"" + text + "\" in " + texts(activity));
    }
}
