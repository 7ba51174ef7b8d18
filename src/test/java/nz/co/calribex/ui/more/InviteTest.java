/*
 * Robolectric tests that drive the invite screens through the signed-in app and then check what
 * the AppRunner server recorded or which URL the web view loaded. Each test gets a new AppRunner
 * in start, which stop shuts down afterwards. openInvite signs in and walks Menu, Invite
 * neighbours, then the chosen option. openLetterMap first stores a home point and then waits for
 * the letter map's markers. webView and find locate the WebView inside the top fragment for the
 * flyer and link tests.
 */
package nz.co.calribex.ui.more;

import static nz.co.calribex.ui.neighbour.NeighboursTest.click;
import static nz.co.calribex.ui.neighbour.NeighboursTest.clickButton;
import static nz.co.calribex.ui.neighbour.NeighboursTest.idle;
import static nz.co.calribex.ui.neighbour.NeighboursTest.screen;
import static nz.co.calribex.ui.neighbour.NeighboursTest.signInAndLaunch;
import static nz.co.calribex.ui.neighbour.NeighboursTest.texts;
import static nz.co.calribex.ui.neighbour.NeighboursTest.top;
import static nz.co.calribex.ui.neighbour.NeighboursTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import nz.co.calribex.AppRunner;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.injection.ApplicationModule_SharedPreferenceFactory;
import nz.co.calribex.model.map.Point;
import nz.co.calribex.util.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inviting neighbours: e-mail invitations, letters from the map, flyers and the invite link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InviteTest {
    /**
     * Built before each test and stopped after it; its server keeps posted items in named lists
     * that the tests read back.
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
    public void inviteNeighboursByEmail() throws Exception {
        MainActivity activity = openInvite("Email");
        ((TextView) activity.findViewById(R.id.email_field)).setText("kiri@example.org, wiremu@example.org");
        click(activity, "Send invitations");
        waitFor(activity, () -> texts(activity).contains("Invite(s) sent successfully!"));
        // Two comma-separated addresses must become two invites, and entry 1 must be the second
        // address, so this relies on the server keeping them in the order given.
        assertEquals(2, app.server.list("email_invites").size());
        JsonObject invite = app.server.list("email_invites").get(1).getAsJsonObject();
        assertEquals("wiremu@example.org", invite.get("email").getAsString());
        assertEquals(100, invite.get("referrer_id").getAsInt());
        assertTrue(invite.get("message").getAsString().contains("Ponsonby"));
    }

    @Test
    public void anEmptyAddressListSendsNothing() throws Exception {
        MainActivity activity = openInvite("Email");
        click(activity, "Send invitations");
        // No on-screen message marks completion here, so the test only lets pending work run
        // before checking.
        idle();
        // Passes whether the list key was never created or exists but is empty.
        assertTrue(!app.server.state.has("email_invites") || app.server.list("email_invites").size() == 0);
    }

    @Test
    public void flyersOpenTheFlyersPage() throws Exception {
        MainActivity activity = openInvite("Flyers");
        // Polls until the top fragment holds a WebView that has been asked to load something; the
        // shadow reports that URL without any network access.
        waitFor(activity, () -> webView(activity) != null && shadowOf(webView(activity)).getLastLoadedUrl() != null);
        assertEquals(app.server.hostName() + "/invitation-flyers", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void shareALinkOpensTheInviteLinkPage() throws Exception {
        MainActivity activity = openInvite("Share a link");
        waitFor(activity, () -> webView(activity) != null && shadowOf(webView(activity)).getLastLoadedUrl() != null);
        assertEquals(app.server.hostName() + "/invite/link", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void lettersGoToTheAddressesChosenOnTheMap() throws Exception {
        MainActivity activity = openLetterMap();
        assertTrue(screen(activity).containsAll(List.of("21 Franklin Road", "2 neighbours", "No neighbours")));
        assertFalse("an address out of sight has no marker", screen(activity).contains("12 Ponsonby Road"));

        // With nothing chosen, Send letters must show the no-neighbours alert and post no letters
        // once OK dismisses it.
        click(activity, "Send letters");
        assertTrue(texts(activity).contains(activity.getString(R.string.map_alert_no_neighbours)));
        clickButton("OK");
        assertEquals(0, app.server.list("letter_invites").size());

        // Choosing this address turns the count to one; the marker labelled "2 neighbours" then
        // opens a list from which 2/7 Jervois Road is also chosen.
        click(activity, "5 Jervois Road");
        assertTrue(screen(activity).contains("1 neighbour"));
        click(activity, "2 neighbours");
        waitFor(activity, () -> screen(activity).contains("2/7 Jervois Road"));
        click(activity, "2/7 Jervois Road");
        click(activity, "Done");
        idle();
        click(activity, "Send letters");
        // Letters are posted after the click returns, so the test waits for both rows and for the
        // "Recently invited" label rather than asserting at once.
        waitFor(activity, () -> app.server.list("letter_invites").size() == 2);
        waitFor(activity, () -> screen(activity).contains("Recently invited"));
        // Fixes the order of the two posted address ids as well as their values.
        assertEquals(List.of(7010, 7012), List.of(app.server.list("letter_invites").get(0).getAsJsonObject().get("address_id").getAsInt(),
                app.server.list("letter_invites").get(1).getAsJsonObject().get("address_id").getAsInt()));
        // After sending, the choice is reset to no neighbours.
        assertTrue(screen(activity).contains("No neighbours"));
    }

    @Test
    public void aLetterChoiceIsStillCountedWhenTheMapIsOpenedAgain() throws Exception {
        MainActivity activity = openLetterMap();
        click(activity, "21 Franklin Road");
        // Leaving the map and reopening it must keep the earlier choice, which the "1 neighbour"
        // count then shows.
        activity.onBackPressed();
        idle();
        click(activity, "Letter");
        waitFor(activity, () -> screen(activity).contains("5 Jervois Road"));
        assertTrue(screen(activity).contains("1 neighbour"));
        // Ends by clearing the kept choice; nothing is asserted after it.
        click(activity, "Clear");
    }

    @Test
    public void theMapStillMovesAfterTheAppComesBack() throws Exception {
        MainActivity activity = openLetterMap();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Runs the full pause, stop, restart, start and resume sequence in that order, as when the
        // app is sent to the background and brought back.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        ((MapView) activity.findViewById(R.id.map_mapView)).getMapAsync(map ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-36.859, 174.749), 18)));
        idle();
        assertTrue(screen(activity).contains("Sione Tupou"));
    }

    private MainActivity openLetterMap() throws IOException {
        // The home point is kept at sign-in from the user's address, as the sign-in screen does.
        Point home = new Point();
        home.lat = -36.8524f;
        home.lon = 174.7446f;
        // Written through the same shared-preferences factory the app uses, and before openInvite,
        // so it is in place when the letter map opens.
        new Prefs(ApplicationModule_SharedPreferenceFactory.sharedPreference(RuntimeEnvironment.getApplication())).setHomePoint(home);
        MainActivity activity = openInvite("Letter");
        // Callers start once this address is on screen, so markers have already loaded.
        waitFor(activity, () -> screen(activity).contains("5 Jervois Road"));
        return activity;
    }

    private MainActivity openInvite(String option) throws IOException {
        MainActivity activity = signInAndLaunch(app, "aroha@example.org", "kowhai-42");
        click(activity, "Menu");
        click(activity, "Invite neighbours");
        // The option label may appear only after the invite screen renders, hence the wait before
        // clicking it.
        waitFor(activity, () -> screen(activity).contains(option));
        click(activity, option);
        // Lets pending main-looper work run so the chosen screen has settled before it is
        // returned.
        idle();
        return activity;
    }

    private static WebView webView(MainActivity activity) {
        Fragment top = top(activity.getSupportFragmentManager());
        // Yields null while there is no top fragment or its view is not yet created, letting
        // waitFor keep polling instead of failing.
        return top == null || top.getView() == null ? null : find(top.getView());
    }

    private static WebView find(View view) {
        // Depth-first search that returns the first WebView met in child order, or null when the
        // tree holds none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
