/*
 * Robolectric tests for the Entry and Login screens, developer mode, log out, and a session ended
 * by the server. Each test runs MainActivity against a fresh StandInServer with Config pointed at
 * it. Views are driven by clicks and typed text, then waitFor polls the main looper until a
 * condition holds. Outcomes are read from LoginInfo, the visible fragment classes, the shown texts
 * and dialogs, and CookieManager. A plain OkHttp GET with the app's cookies shows whether the
 * server still accepts the session. The controller field holds the current activity so a test can
 * destroy it and launch again, as after a restart.
 */
package nz.co.calribex.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.cache.MemoryCacheControl;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.ui.more.DevModeFragment;
import nz.co.calribex.ui.more.WebViewFragment;
import nz.co.calribex.ui.notification.NotificationsTest;
import nz.co.calribex.ui.signup.SignUpCreateUserFragment;
import nz.co.calribex.util.LoginInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static nz.co.calribex.AppRunner.scrollListsToEnd;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, dev mode, log out and forced log out, from the Entry screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Started anew in start() and stopped in stop(); Config's host is set from it before any
     * activity is built.
     */
    private StandInServer server;
    /**
     * Set by every launch(), so tests that reopen the app must destroy this one first.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        Config.setHostName(server.hostName());
        // Reset here because the dev-mode test ends with this flag switched on.
        Config.setIgnoreSslError(false);
        // The app keeps the signed-in user and the Facebook session in statics, which outlive a test.
        LoginInfo.logOut();
        MemoryCacheControl.getInstance().clear();
        Session.setActiveSession(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signingInWithEmailAndPasswordOpensHome() throws Exception {
        MainActivity activity = launch();
        signInOnScreen(activity, "matiu@example.org", "manuka-6");
        waitFor(() -> LoginInfo.getDashboard() != null && texts(activity).contains("Post to your neighbourhood"));

        assertEquals("matiu@example.org", LoginInfo.getUser().emailAddress);
        assertTrue(texts(activity).containsAll(List.of("Home", "Messages", "Menu", "Ponsonby+1")));
        // A 200 for the app's own cookie shows the session is live on the server, not only in
        // LoginInfo.
        assertEquals(200, status("/api/dashboard", cookies()));
        NotificationsTest.runJob(RegistrationJobService.class);
        assertEquals(160, server.list("devices").get(0).getAsJsonObject().get("user_id").getAsInt());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        MainActivity activity = launch();
        signInOnScreen(activity, "aroha@example.org", "kowhai-43");
        // The server's error arrives as an appcompat AlertDialog; waiting for that type skips any
        // other dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The e-mail address or password is incorrect."));
        assertNull(LoginInfo.getUser());
        // The user stays on the login form, with nothing stored in LoginInfo.
        assertTrue(visibleFragments(activity).contains(LoginFragment.class));
    }

    @Test
    public void anEmailWithoutADomainIsMarkedOnTheFieldAndNotSent() {
        MainActivity activity = launch();
        activity.findViewById(R.id.signin_button).performClick();
        ShadowLooper.idleMainLooper();
        EditText email = activity.findViewById(R.id.login_txtEmail);
        // The tint is captured before the bad address is submitted; a different tint afterwards
        // shows the field was marked.
        ColorStateList underline = ViewCompat.getBackgroundTintList(email);
        email.setText("aroha@example");
        ((TextView) activity.findViewById(R.id.txtPassword)).setText("kowhai-42");
        activity.findViewById(R.id.btnLogin).performClick();
        ShadowLooper.idleMainLooper();

        assertNotEquals(underline, ViewCompat.getBackgroundTintList(email));
        // No dialog and no user shows nothing came back from the server, since a wrong-password
        // reply shows a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(LoginInfo.getUser());
    }

    @Test
    public void anUnfinishedRegistrationResumesAtTheServersStep() {
        MainActivity activity = launch();
        signInOnScreen(activity, "hemi@example.org", "harakeke-9");
        waitFor(() -> visibleFragments(activity).contains(SignUpCreateUserFragment.class));

        assertEquals("Hemi Parata", LoginInfo.getUser().getFullName());
        assertTrue(texts(activity).contains("Create account"));
    }

    @Test
    public void forgotPasswordOpensTheResetPageInTheAppsWebView() {
        MainActivity activity = launch();
        activity.findViewById(R.id.signin_button).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.lbl_forgot_password).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(visibleFragments(activity).contains(WebViewFragment.class));
        WebView page = find(activity.getWindow().getDecorView(), WebView.class);
        assertEquals(server.hostName() + "/request-reset-password-api", page.getUrl());
    }

    @Test
    public void aPickedGoogleAccountFillsInTheEmail() {
        MainActivity activity = launch();
        activity.findViewById(R.id.signin_button).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.account_button).performClick();
        ShadowLooper.idleMainLooper();

        // The account button starts the Google account chooser for a result; the test answers it
        // as if a user had picked an account.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.common.account.CHOOSE_ACCOUNT", picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ben@example.org"));
        ShadowLooper.idleMainLooper();

        assertEquals("ben@example.org", ((TextView) activity.findViewById(R.id.login_txtEmail)).getText().toString());
    }

    @Test
    public void devModeSetsTheHostTheAppStartsWithNext() throws Exception {
        // As the README's start leaves it: dev mode on; here its host is a machine with no server.
        Config.setHostName("localhost");
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("nz.co.calribex.preferences", 0);
        // commit() writes synchronously, so the preferences are in place before launch() reads
        // them.
        prefs.edit().putBoolean("dev_mode_enabled", true).putString("dev_mode_host_name", "localhost").commit();
        MainActivity activity = launch();
        activity.findViewById(R.id.developer_mode_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(visibleFragments(activity).contains(DevModeFragment.class));

        activity.findViewById(R.id.url_container).performClick();
        ShadowLooper.idleMainLooper();
        // This dialog is the framework AlertDialog, unlike the appcompat one from a wrong
        // password.
        android.app.AlertDialog hostDialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(hostDialog.getWindow().getDecorView(), EditText.class).setText(server.hostName());
        hostDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.ignore_ssl_error_switch).performClick();
        // Leaving dev mode after a change starts a restart activity instead of just going back.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertEquals(server.hostName(), prefs.getString("dev_mode_host_name", null));
        assertTrue(prefs.getBoolean("dev_mode_ignore_ssl_error", false));
        Intent rebirth = shadowOf(activity).getNextStartedActivity();
        // The restart activity carries the intents to relaunch under "phoenix_restart_intents";
        // the first must reopen MainActivity.
        Intent restart = rebirth.<Intent>getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The restarted process runs Application.onCreate() (and so initHostUrl()) again, then
        // opens the app, which now reaches the stand-in.
        controller.pause().stop().destroy();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(server.hostName(), Config.getHostUrl());
        assertTrue(Config.getIgnoreSslError());
        MainActivity restarted = launch();
        signInOnScreen(restarted, "ben@example.org", "tui-7");
        waitFor(() -> LoginInfo.getDashboard() != null);
        assertEquals("Ben Walker", LoginInfo.getUser().getFullName());
    }

    @Test
    public void devModeShowsTheLogsAndLeftUnchangedGoesBackWithoutARestart() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("nz.co.calribex.preferences", 0);
        prefs.edit().putBoolean("dev_mode_enabled", true).putString("dev_mode_host_name", server.hostName()).commit();
        MainActivity activity = launch();
        activity.findViewById(R.id.developer_mode_button).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.show_logs_button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog logs = ShadowDialog.getLatestDialog();
        // A non-empty list adapter shows the log dialog has entries.
        assertTrue(find(logs.getWindow().getDecorView(), android.widget.ListView.class).getAdapter().getCount() > 0);
        logs.dismiss();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        // No started activity shows that going back with unchanged settings did not trigger a
        // restart.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(visibleFragments(activity).contains(DevModeFragment.class));
        assertTrue(texts(activity).contains("Sign in"));
    }

    @Test
    public void logOutFromTheMenuEndsTheSessionAndShowsTheEntryScreen() throws Exception {
        MainActivity activity = launch();
        signInOnScreen(activity, "aroha@example.org", "kowhai-42");
        waitFor(() -> LoginInfo.getDashboard() != null);
        // The cookie is kept before logging out so it can be replayed against the server
        // afterwards.
        String session = cookies();
        assertTrue(LoginInfo.isRemembered());

        // tapText also handles rows inside a RecyclerView, which a plain performClick on the label
        // might not reach.
        tapText(activity.getWindow().getDecorView(), "Menu");
        tapText(activity.getWindow().getDecorView(), "Log out");
        waitFor(() -> LoginInfo.getUser() == null && visibleFragments(activity).contains(EntryFragment.class));

        assertTrue(texts(activity).containsAll(List.of("Sign up", "Sign in")));
        // The local cookie is gone, and the replayed old cookie gets a 401, so the session ended
        // on both sides.
        assertNull(CookieManager.getInstance().getCookie(Config.getHostUrl()));
        assertEquals(401, status("/api/dashboard", session));
    }

    @Test
    public void aSessionTheServerEndedLogsOutAtTheNextCall() throws Exception {
        MainActivity activity = launch();
        signInOnScreen(activity, "aroha@example.org", "kowhai-42");
        waitFor(() -> LoginInfo.getDashboard() != null);
        // The session ends on the server (here through its own logout, as from a browser sharing it).
        assertEquals(200, status("/api/logout", cookies()));

        // Opening the app again loads the dashboard, which now answers 401.
        controller.pause().stop().destroy();
        MainActivity reopened = launch();
        waitFor(() -> LoginInfo.getUser() == null && visibleFragments(reopened).contains(EntryFragment.class));

        assertTrue(texts(reopened).containsAll(List.of("Sign up", "Sign in")));
        // The forced log out also drops the remembered login, so the next launch would not sign in
        // by itself.
        assertFalse(LoginInfo.isRemembered());
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume; the controller is kept for
        // later teardown.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** From the Entry screen: Sign in, then the e-mail and password typed and sent. */
    private static void signInOnScreen(MainActivity activity, String email, String password) {
        activity.findViewById(R.id.signin_button).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) activity.findViewById(R.id.login_txtEmail)).setText(email);
        ((TextView) activity.findViewById(R.id.txtPassword)).setText(password);
        // No waiting here: each caller waits on its own condition, such as a dashboard, a dialog
        // or a fragment.
        activity.findViewById(R.id.btnLogin).performClick();
    }

    private static String cookies() {
        // Returns the cookies the app holds for the current host; a test replays them through
        // status().
        return CookieManager.getInstance().getCookie(Config.getHostUrl());
    }

    /** The status the stand-in answers a GET with the given cookies. */
    private int status(String path, String cookies) throws Exception {
        Request request = new Request.Builder().url(server.hostName() + path).header("Cookie", cookies).build();
        // try-with-resources closes the response body after reading only the status code.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    /**
     * Polls every 20 ms, idling the main looper each round, for up to 10 seconds. For example, a
     * condition met on the fifth check returns after about 80 ms. The last idle runs work the
     * condition's change queued, such as a fragment transaction.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // A timeout fails the test with an AssertionError rather than hanging it.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static List<Class<?>> visibleFragments(MainActivity activity) {
        return visibleFragments(activity.getSupportFragmentManager());
    }

    /**
     * A hidden parent is not listed, but its child managers are still searched, so a visible child
     * of a hidden fragment is included.
     */
    private static List<Class<?>> visibleFragments(FragmentManager manager) {
        List<Class<?>> found = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) found.add(fragment.getClass());
            found.addAll(visibleFragments(fragment.getChildFragmentManager()));
        }
        return found;
    }

    private static List<String> texts(MainActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown TextViews with non-empty text are collected, parents before children, in
        // child order.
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

    /**
     * Depth-first; returns the first view of the type, or null if the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text: a list row through the list's touch handling, else its clickable view. */
    private static void tapText(View root, String text) {
        View view = findText(root, text);
        // If the text is not found, lists are scrolled to their ends once and the search is
        // repeated before failing.
        if (view == null) {
            scrollListsToEnd(root);
            ShadowLooper.idleMainLooper();
            view = findText(root, text);
        }
        if (view == null) throw new AssertionError("no text " + text);
        // Walks up from the text. If an ancestor is a direct child of a RecyclerView, the tap goes
        // to that list.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) row.getParent();
                // The row's left and top are relative to its parent, the list, so this is the
                // row's centre in the list's own coordinates.
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                // A down then an up 50 ms later at one point lets the list's touch handling treat
                // it as a tap on that row.
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters, so styled (spanned) text matches the plain string.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // The last drawn child is the one on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
