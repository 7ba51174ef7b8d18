/*
 * Robolectric tests that sign in and then browse neighbourhood lists and public neighbourhood
 * pages in MainActivity. Each test gets a fresh AppRunner. It reaches the screen either through
 * the menu (openNeighbourhoods) or through a VIEW intent for a path on the configured host
 * (launchAt). Clicking, waiting and reading the screen go through helpers from NeighboursTest. The
 * checks cover which neighbourhood names and post titles are shown, and in what order.
 */
package nz.co.calribex.ui.public_post;

import static nz.co.calribex.ui.neighbour.NeighboursTest.click;
import static nz.co.calribex.ui.neighbour.NeighboursTest.idle;
import static nz.co.calribex.ui.neighbour.NeighboursTest.screen;
import static nz.co.calribex.ui.neighbour.NeighboursTest.signInAndLaunch;
import static nz.co.calribex.ui.neighbour.NeighboursTest.texts;
import static nz.co.calribex.ui.neighbour.NeighboursTest.top;
import static nz.co.calribex.ui.neighbour.NeighboursTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import nz.co.calribex.AppRunner;
import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.util.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Browsing neighbourhoods and their public pages, from the More menu and by link. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp")
public class NeighbourhoodsTest {
    /**
     * Created in start() and stopped in stop(), so no test sees another's runner; both entry
     * helpers sign in through it.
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
    public void browseNeighbourhoodsByRegionAndOpenAPublicPage() throws Exception {
        MainActivity activity = openNeighbourhoods();
        click(activity, "Location");
        // The region choices must be listed before "Auckland region" can be clicked.
        waitFor(activity, () -> texts(activity).contains("Wellington region"));
        click(activity, "Auckland region");
        // Thorndon is a Wellington neighbourhood (see the link test below), so its disappearance
        // shows the Auckland filter has taken effect.
        waitFor(activity, () -> !screen(activity).contains("Thorndon"));
        idle();
        assertTrue(screen(activity).containsAll(List.of("Ponsonby", "Grey Lynn", "Herne Bay")));
        click(activity, "Grey Lynn");
        waitFor(activity, () -> screen(activity).containsAll(List.of("Local Businesses", "Auckland")));
        // The page also lists nearby Ponsonby's public posts, newer ones first: scroll down to Grey Lynn's.
        waitFor(activity, () -> {
            // waitFor re-runs this lambda until it returns true, so each round scrolls the list by
            // another half of its height. If the top fragment's view has no recycler_view yet,
            // that round only checks the screen.
            RecyclerView list = top(activity.getSupportFragmentManager()).getView().findViewById(R.id.recycler_view);
            if (list != null) list.scrollBy(0, list.getHeight() / 2);
            return screen(activity).contains("Grey Lynn library book sale");
        });
        // The choir post must stay hidden, as the assertion message says: only public posts belong
        // on this page.
        assertFalse("only public posts", screen(activity).contains("Choir practice moved to Thursday"));
    }

    @Test
    public void popularListsTheBusiestFirstAndNameSortsByName() throws Exception {
        MainActivity activity = openNeighbourhoods();
        // The default ("Popular") order, as the test name has it, puts the busiest first:
        // Ponsonby, Thorndon, Grey Lynn, Herne Bay.
        assertEquals(List.of("Ponsonby", "Thorndon", "Grey Lynn", "Herne Bay"), names(activity));
        click(activity, "Popular");
        click(activity, "Name");
        // Grey Lynn sorts first by name, so seeing it first shows the re-sort has happened before
        // the full order is compared.
        waitFor(activity, () -> names(activity).get(0).equals("Grey Lynn"));
        assertEquals(List.of("Grey Lynn", "Herne Bay", "Ponsonby", "Thorndon"), names(activity));
    }

    @Test
    public void aPublicNeighbourhoodLinkOpensItsPage() throws Exception {
        // The path is host-relative; launchAt prefixes it with Config.getHostUrl().
        MainActivity activity = launchAt("/public/wellington/thorndon");
        waitFor(activity, () -> screen(activity).contains("Wellington"));
        assertTrue(screen(activity).contains("Thorndon"));
    }

    @Test
    public void aLinkToAnUnknownNeighbourhoodSaysSo() throws Exception {
        MainActivity activity = launchAt("/public/auckland/atlantis");
        // "atlantis" is a slug with no neighbourhood, so the page shows its error text in place of
        // a page.
        waitFor(activity, () -> texts(activity).contains("Something went wrong getting this neighbourhood. Please try again."));
    }

    private MainActivity openNeighbourhoods() throws IOException {
        // Signs in as the same account that launchAt uses, so both entry paths see the same data.
        MainActivity activity = signInAndLaunch(app, "aroha@example.org", "kowhai-42");
        click(activity, "Menu");
        click(activity, "Neighbourhoods");
        // Herne Bay is last in the default order, so waiting for it means all four names are shown
        // before any assertion.
        waitFor(activity, () -> screen(activity).contains("Herne Bay"));
        return activity;
    }

    private MainActivity launchAt(String path) throws IOException {
        // Sign-in happens before the activity exists, so the link is handled for a signed-in user.
        app.signIn("aroha@example.org", "kowhai-42");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.getHostUrl() + path));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Runs the main-thread work that setup() posted before polling for the dashboard.
        ShadowLooper.idleMainLooper();
        AppRunner.waitFor(() -> LoginInfo.getDashboard() != null);
        return activity;
    }

    /** The neighbourhood names shown, in order. */
    private static List<String> names(MainActivity activity) {
        // The result of screen() is copied, so retainAll does not alter it. retainAll keeps the
        // original order and drops every entry that is not one of the four names. A name shown
        // twice therefore appears twice, which makes the exact-list assertions fail.
        List<String> names = new java.util.ArrayList<>(screen(activity));
        names.retainAll(List.of("Ponsonby", "Thorndon", "Grey Lynn", "Herne Bay"));
        return names;
    }
}
