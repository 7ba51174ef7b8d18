package nz.co.calribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.util.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppRunner app;

    @Before
    public void start() throws Exception {
        app = new AppRunner();
    }

    @After
    public void stop() {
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
        AppRunner.waitFor(() -> LoginInfo.getDashboard() != null && !AppRunner.texts(activity).isEmpty());
        System.out.println(AppRunner.texts(activity));
        assertEquals("Ponsonby", LoginInfo.getDashboard().getNeighbourhood().getName());
    }
}
