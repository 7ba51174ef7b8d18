/*
 * Robolectric tests of the app's start. Each test begins signed out with a fresh AppRunner and
 * server, and each ends by clearing the SpiceManager API-version block and stopping the server.
 * The tests cover the entry screen with no user, a signed-in user reaching the main tabs once the
 * dashboard loads, the version-check dialogs driven by the server's app_versions state, and a
 * signed-out return when the server no longer knows the session.
 */
package nz.co.calribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;

import java.util.List;

import com.octo.android.robospice.SpiceManager;

import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.util.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppRunner app;

    @Before
    public void start() throws Exception {
        // LoginInfo is static, so the user and dashboard from an earlier test would otherwise
        // carry over.
        LoginInfo.logOut();
        app = new AppRunner();
    }

    @After
    public void stop() {
        // The block is static, so resetting it keeps one test's state out of the next.
        SpiceManager.setAPIVersionBlocked(false);
        app.stop();
    }

    @Test
    public void withNoUserTheEntryScreenShows() {
        MainActivity activity = app.launch();
        assertTrue(AppRunner.texts(activity).containsAll(java.util.List.of("Sign up", "Sign in", "I have an invitation code")));
    }

    @Test
    public void aStoredVerifiedUserGoesFromTheSplashToTheMainTabs() throws Exception {
        app.signIn("aroha@example.org", "kowhai-42");
        MainActivity activity = app.launch();
        // Waits for both the dashboard and a drawn window, since either can finish first.
        AppRunner.waitFor(() -> LoginInfo.getDashboard() != null && !AppRunner.texts(activity).isEmpty());
        assertEquals("Ponsonby", LoginInfo.getDashboard().getNeighbourhood().getName());
        assertTrue(AppRunner.texts(activity).containsAll(List.of("Home", "Messages", "Notifications")));
    }

    @Test
    public void theVersionCheckLetsACurrentVersionRunAndAsksOrForcesAnUpdateOtherwise() {
        app.launch();
        // Counting a check first makes the empty dialog list mean that the current version was
        // accepted, not that the check had not yet run.
        AppRunner.waitFor(() -> app.server.versionChecks > 0);
        assertEquals(List.of(), dialogTexts());

        // Raising only the latest version expects the optional upgrade dialog; raising the minimum
        // as well expects the dialog that offers the website.
        setVersions("5.0.0", "5.30.0");
        app.launch();
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogTexts().contains("It's time to upgrade! Get the latest Calribex app now."));

        setVersions("5.30.0", "5.30.0");
        app.launch();
        AppRunner.waitFor(() -> dialogTexts().contains("You're missing out on the latest Calribex features!"));
        assertTrue(dialogTexts().contains("Launch website"));
    }

    @Test
    public void aRefusedSessionLogsOutBackToTheEntryScreen() throws Exception {
        app.signIn("aroha@example.org", "kowhai-42");
        // With its sessions cleared, the server refuses the stored cookie, so the app signs out
        // and clears the user.
        app.server.sessions.clear();
        MainActivity activity = app.launch();
        AppRunner.waitFor(() -> AppRunner.texts(activity).contains("I have an invitation code"));
        assertEquals(null, LoginInfo.getUser());
    }

    private void setVersions(String minimum, String latest) {
        JsonObject versions = app.server.state.getAsJsonObject("app_versions");
        versions.addProperty("minimum", minimum);
        versions.addProperty("latest", latest);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog has been shown; otherwise it returns the texts of
        // the most recent dialog.
        return dialog == null ? List.of() : AppRunner.visibleTexts(dialog.getWindow().getDecorView());
    }
}
