/*
 * Tests the neighbours directory, profiles, muting and reporting against app.server, and holds
 * public static helpers usable from other test classes. Text is read in two ways: screen() reads
 * only the fragment picked as the top of the navigation stack, while texts() reads every window,
 * dialogs included. Assertions about a screen's list use screen(), and checks on dialogs use
 * texts(). click() taps any shown text with the topmost window first, while clickButton() looks
 * only at Buttons in the newest window. Neither waits for its text, so a caller waits with waitFor
 * first whenever a screen may still be loading.
 */
package nz.co.calribex.ui.neighbour;

import static nz.co.calribex.AppRunner.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.AppRunner;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.util.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Neighbours directory and profiles, driven from the More menu against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class NeighboursTest {
    /**
     * A fresh harness for each test, stopped in stop().
     */
    private AppRunner app;

    @Before
    public void start() throws IOException {
        app = new AppRunner();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aNeighbourFindsANeighbourInTheDirectoryAndOpensTheirProfile() throws Exception {
        MainActivity activity = openNeighbours();
        assertTrue(screen(activity).containsAll(List.of("B", "Ben Walker", "Hana Kereama", "Sione Tupou", "12 Ponsonby Road, Ponsonby, Auckland 1011", "Tamati Rewi")));
        // The signed-in neighbour is left out of their own directory, and so are unverified
        // accounts.
        assertFalse("no one is listed as their own neighbour", screen(activity).contains("Aroha Ngata"));
        assertFalse("unverified neighbours are not listed", screen(activity).contains("Tipene Rewi"));

        click(activity, "Ben Walker");
        // Waits on the bio, which only the profile shows, before checking the profile's buttons
        // and tabs.
        waitFor(activity, () -> screen(activity).contains("Builder by trade, happy to lend tools."));
        assertTrue(screen(activity).containsAll(List.of("3 Wood Street", "Message", "Report", "Mute", "About", "Posts", "Ponsonby", "Builder")));

        click(activity, "Posts");
        waitFor(activity, () -> screen(activity).contains("Rimu armchair"));
        // The Posts tab lists only the profile owner's posts.
        assertFalse("only Ben's posts", screen(activity).contains("Street party on Saturday"));

        click(activity, "Message");
        // Message opens the composer addressed to this profile's neighbour.
        waitFor(activity, () -> screen(activity).contains("New Message"));
        assertTrue(screen(activity).contains("Ben Walker"));
    }

    @Test
    public void muteAndUnmuteANeighbourFromTheirProfile() throws Exception {
        MainActivity activity = openProfile("Ben Walker");
        click(activity, "Mute");
        // The confirmation is a dialog, so it is looked for among all windows with texts() rather
        // than with screen().
        assertTrue(texts(activity).contains("Mute Ben Walker?"));
        // The dialog's confirm button has the same word as the profile's button, so clickButton is
        // used, which looks only at Buttons in the newest window.
        clickButton("Mute");
        waitFor(activity, () -> screen(activity).contains("Un-mute"));
        assertTrue(muted().contains(new JsonPrimitive(101)));

        click(activity, "Un-mute");
        clickButton("Un-mute");
        // contains() compares whole texts, so "Un-mute" does not satisfy this wait; it ends only
        // when the plain "Mute" button is back.
        waitFor(activity, () -> screen(activity).contains("Mute"));
        assertFalse(muted().contains(new JsonPrimitive(101)));
    }

    @Test
    public void reportANeighbour() throws Exception {
        MainActivity activity = openProfile("Hana Kereama");
        // The report dialog becomes the newest window, so dialogView finds its reason group and
        // comment field, which are set directly on those views.
        click(activity, "Report");
        ((RadioGroup) dialogView(R.id.reasons)).check(R.id.report_reason_impersonation);
        ((TextView) dialogView(R.id.additional_comments)).setText("Uses my photo");
        clickButton("Report");
        // Waits until the server has stored exactly one report, then checks the ids of the
        // reported and the reporting users, the reason's text and the comment.
        waitFor(activity, () -> app.server.list("user_reports").size() == 1);
        JsonObject report = app.server.list("user_reports").get(0).getAsJsonObject();
        assertEquals(104, report.get("user_id").getAsInt());
        assertEquals(100, report.get("reported_by").getAsInt());
        assertEquals("Impersonation", report.get("reason").getAsString());
        assertEquals("Uses my photo", report.get("comment").getAsString());
    }

    @Test
    public void anOtherReportWithoutACommentIsNotSent() throws Exception {
        MainActivity activity = openProfile("Hana Kereama");
        click(activity, "Report");
        ((RadioGroup) dialogView(R.id.reasons)).check(R.id.report_reason_other);
        // With the Other reason and no comment, an error shows and nothing is sent. There is no
        // change to wait for, so idle() gives any request time to arrive before the test checks
        // that none did.
        clickButton("Report");
        idle();
        assertTrue(texts(activity).toString(), texts(activity).contains(activity.getString(R.string.report_error_missing_comment)));
        assertEquals(0, app.server.list("user_reports").size());
    }

    @Test
    public void sortingByLastNameRegroupsTheDirectory() throws Exception {
        MainActivity activity = openNeighbours();
        // The sort control shows its current choice; tapping it opens the options, and "Last Name"
        // is picked from them.
        click(activity, "First Name");
        click(activity, "Last Name");
        waitFor(activity, () -> screen(activity).contains("Last Name"));
        List<String> shown = screen(activity);
        // Each pair puts the earlier surname first, even where the first names would sort the
        // other way. The letter headers now follow surnames.
        assertTrue(shown.indexOf("Rangi Hohaia") < shown.indexOf("Hana Kereama"));
        assertTrue(shown.indexOf("Tamati Rewi") < shown.indexOf("Mele Tupou"));
        assertTrue(shown.indexOf("Sione Tupou") < shown.indexOf("Ben Walker"));
        assertTrue(shown.containsAll(List.of("H", "K", "R", "T", "W")));
    }

    @Test
    public void refiningToLeadsLeavesOnlyLeads() throws Exception {
        MainActivity activity = openNeighbours();
        click(activity, "Refine");
        // Refine offers a count for each kind; picking the leads entry narrows the list to leads.
        assertTrue(texts(activity).containsAll(List.of("Neighbours (8)", "Leads (1)")));
        click(activity, "Leads (1)");
        waitFor(activity, () -> !screen(activity).contains("Ben Walker"));
        assertTrue(screen(activity).contains("Matiu Kingi"));
        assertFalse(screen(activity).contains("Hana Kereama"));
    }

    @Test
    public void myOwnProfileHasMyPostsRepliesAndSavedPosts() throws Exception {
        // Reaches the signed-in user's own posts through the Me tab instead of the directory.
        MainActivity activity = signInAndLaunch(app, "aroha@example.org", "kowhai-42");
        click(activity, "Me");
        click(activity, "My posts");
        waitFor(activity, () -> screen(activity).contains("Spare seedlings"));
        assertTrue(screen(activity).containsAll(List.of("Posts", "Replies", "Saved", "About", "Settings", "Edit Profile")));
        assertFalse("only my posts", screen(activity).contains("Rimu armchair"));
        // The user's own profile has no Report button.
        assertFalse("no one reports themselves", screen(activity).contains("Report"));
    }

    private MainActivity openNeighbours() throws IOException {
        MainActivity activity = signInAndLaunch(app, "aroha@example.org", "kowhai-42");
        click(activity, "Menu");
        click(activity, "Neighbours");
        waitFor(activity, () -> screen(activity).contains("Ben Walker"));
        return activity;
    }

    private MainActivity openProfile(String name) throws IOException {
        MainActivity activity = openNeighbours();
        click(activity, name);
        // Waits for Report, which shows only on another neighbour's profile, so the profile has
        // loaded before the caller goes on.
        waitFor(activity, () -> screen(activity).contains("Report"));
        return activity;
    }

    private JsonArray muted() {
        // User 100 is the signed-in account, the reported_by value in reportANeighbour. A record
        // that was never muted has no muted_user_ids, so an empty array is returned and contains()
        // gives false.
        JsonObject aroha = app.server.find("users", "id", "100");
        return aroha.has("muted_user_ids") ? aroha.getAsJsonArray("muted_user_ids") : new JsonArray();
    }

    // Support shared with the other tests.

    /** Lets the main looper run while background calls finish. */
    public static void idle() {
        // Twenty rounds of running the main looper and sleeping 25 ms, about half a second in all,
        // so results that background work posts to the looper get handled.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A view of the topmost window (a dialog), by id. */
    public static View dialogView(int id) {
        // The last root is the newest window; findViewById returns null when that window has no
        // view with the id.
        List<View> roots = roots();
        return roots.get(roots.size() - 1).findViewById(id);
    }

    /** Taps a dialog's button by its text, whatever its caps. */
    public static void clickButton(String text) {
        List<View> roots = roots();
        // Looks only in the newest window and only at Buttons. The match ignores case, so a button
        // whose text is "MUTE" matches "Mute".
        View button = findIgnoringCase(roots.get(roots.size() - 1), text);
        if (button == null) throw new AssertionError("No button " + text);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View findIgnoringCase(View view, String text) {
        if (view instanceof android.widget.Button && view.isShown() && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIgnoringCase(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits only for the dashboard, not for any text; each caller then waits for what it needs.
     */
    public static MainActivity signInAndLaunch(AppRunner app, String email, String password) throws IOException {
        app.signIn(email, password);
        MainActivity activity = app.launch();
        AppRunner.waitFor(() -> LoginInfo.getDashboard() != null);
        return activity;
    }

    /** The texts of the screen on top: the last shown fragment of the navigation stack. */
    public static List<String> screen(MainActivity activity) {
        // Reads only the fragment that top() picks, not other windows or dialogs, and gives an
        // empty list when nothing is on screen.
        Fragment top = top(activity.getSupportFragmentManager());
        List<String> texts = new ArrayList<>();
        if (top != null && top.getView() != null) texts.addAll(AppRunner.visibleTexts(top.getView()));
        return texts;
    }

    /**
     * Takes the last fragment in the manager that is not a dialog and is on screen, then descends
     * into its children. A child counts as the screen only when it is more than half as tall as
     * its parent. With a parent 1000 px tall, a 600 px child is chosen and a 400 px child is not.
     */
    public static Fragment top(FragmentManager manager) {
        Fragment found = null;
        for (Fragment fragment : manager.getFragments()) {
            if (!(fragment instanceof DialogFragment) && onScreen(fragment)) found = fragment;
        }
        if (found == null) return null;
        Fragment child = top(found.getChildFragmentManager());
        return child != null && child.getView().getHeight() * 2 > found.getView().getHeight() ? child : found;
    }

    private static boolean onScreen(Fragment fragment) {
        View view = fragment.getView();
        Rect shown = new Rect();
        // A visible rect of zero width counts as off screen, even when the view reports itself
        // shown.
        return fragment.isVisible() && view != null && view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() > 0;
    }

    public static void waitFor(MainActivity activity, BooleanSupplier condition) {
        try {
            AppRunner.waitFor(condition);
        } catch (AssertionError e) {
            // The timeout message carries both the top screen's texts and every window's, which
            // tells a wrong screen apart from an unexpected dialog.
            throw new AssertionError("timed out on " + screen(activity) + " / " + texts(activity));
        }
    }

    /** The texts of all windows, dialogs and pop-ups included. */
    public static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) texts.addAll(AppRunner.visibleTexts(root));
        return texts;
    }

    public static List<View> roots() {
        List<View> roots = new ArrayList<>();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) roots.add(windows.getRootView(name));
        return roots;
    }

    public static View find(View view, String text) {
        // Matches a shown TextView's whole text exactly, trying children last to first so that the
        // sibling drawn on top wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text (the topmost window first): its clickable ancestor, or its row in a list. */
    public static void click(MainActivity activity, String text) {
        // The topmost window is searched first, and the first match is tapped through
        // AppRunner.tap.
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("No \"" + text + "\" in " + texts(activity));
    }
}
