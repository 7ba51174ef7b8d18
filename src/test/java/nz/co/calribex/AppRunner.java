/*
 * Runs the app under Robolectric against a StandInServer. The constructor starts the server and
 * points Config's host at it, signIn logs in over HTTP and copies the session cookies and user
 * into the app's stores, and launch builds MainActivity. The static helpers walk view trees to
 * collect shown texts, scroll lists and tap views, and each one idles the main looper so that
 * posted work finishes. Callers must call stop to shut the server down.
 */
package nz.co.calribex;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.model.User;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.util.LoginInfo;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test support: the stand-in server, a signed-in user, and the app's window. */
public final class AppRunner {
    /**
     * Public so that tests can read and change the server's state, sessions and counters.
     */
    public final StandInServer server;

    public AppRunner() throws IOException {
        server = StandInServer.start(0);
        // Set before any launch, so the app's requests go to this server.
        Config.setHostName(server.hostName());
    }

    public void stop() {
        server.stop();
    }

    /** Signs in at the stand-in and stores the user and session as a signed-in app keeps them. */
    public User signIn(String email, String password) throws IOException {
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        Request request = new Request.Builder().url(Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // Try-with-resources closes the response after its body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Each Set-Cookie header goes into the CookieManager for the host URL, so the app's
            // later requests carry the session.
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(Config.getHostUrl(), cookie);
            }
            Gson gson = new Gson();
            User user = gson.fromJson(response.body().string(), LoginResponse.class).user;
            // Storing the user makes a following launch start as signed in.
            LoginInfo.setUser(user);
            return user;
        }
    }

    public MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible; the idle then runs
        // the main-thread work those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Runs the main looper until the condition holds, as background calls to the stand-in finish. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds of wall-clock time. A condition that already holds returns
        // after a single idle.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep lets background threads progress between runs of the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs the work posted by the step that made the condition true.
        ShadowLooper.idleMainLooper();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth-first order. Only TextViews that are shown and not empty count, and Buttons count
        // too because they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Scrolls every shown list under the view to its last item, so that its last rows are laid out. */
    public static void scrollListsToEnd(View view) {
        // Only lists that are shown and have an adapter are scrolled. Their children are still
        // visited, so nested lists are reached too.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollListsToEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static List<String> texts(MainActivity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps the view as a finger would: its clickable ancestor, or its row in a list. */
    public static void tap(View target) {
        // Walks up from the target through its ancestors. The first one with a click listener, or
        // a TabView, is clicked. If an ancestor sits directly in a RecyclerView or an AbsListView,
        // its row is tapped through that list. Failing all of these, the lowest clickable ancestor
        // seen is clicked.
        View clickable = null;
        for (View view = target; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.hasOnClickListeners() || view instanceof TabLayout.TabView) {
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
            if (view.getParent() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) view.getParent();
                int[] at = new int[2], origin = new int[2];
                target.getLocationInWindow(at);
                list.getLocationInWindow(origin);
                // Centre of the target relative to the list: a target at (100, 300) in the window,
                // sized 80 by 40, inside a list at (0, 200), gives x 140 and y 120.
                float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // Down and up at the same point 50 ms apart form a tap rather than a drag or long
                // press, so item touch listeners such as RecyclerItemClickListener report a click.
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
            if (view.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) view.getParent();
                // The item click goes to the list's own listener with the row's position and id.
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper();
                return;
            }
            // Only remembered. A listener or list found higher up still wins over this view.
            if (clickable == null && view.isClickable()) clickable = view;
        }
        // Fails the test when no ancestor can take the tap.
        if (clickable == null) throw new AssertionError("Nothing to tap at " + target);
        clickable.performClick();
        ShadowLooper.idleMainLooper();
    }
}
