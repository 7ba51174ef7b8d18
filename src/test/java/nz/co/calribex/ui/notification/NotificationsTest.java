/*
 * Tests the Notifications tab and its badges by driving MainActivity through an
 * ActivityController. Push handling is tested by calling FcmMessagingService directly and running
 * by hand the jobs it schedules. Each test starts its own StandInServer and points Config at it.
 * Sign-in is a direct login request: its cookies go into the WebView CookieManager and its user
 * into LoginInfo. Push tests read posted notifications from the NotificationManager shadow and
 * fire their intents, then check the server's lists for what the jobs sent. Tree and text helpers
 * come from InboxTest, and waitFor and settle poll with idle() and short sleeps.
 */
package nz.co.calribex.ui.notification;

import static nz.co.calribex.ui.inbox.InboxTest.idle;
import static nz.co.calribex.ui.inbox.InboxTest.texts;
import static nz.co.calribex.ui.inbox.InboxTest.tree;
import static nz.co.calribex.ui.inbox.InboxTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.AppRunner;
import nz.co.calribex.Application;
import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.pushnotification.FcmMessagingService;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.ui.inbox.InboxDetailFragment;
import nz.co.calribex.ui.inbox.InboxTest;
import nz.co.calribex.ui.multiple_accounts.OrganisationOnlyUserNotificationsFragment;
import nz.co.calribex.ui.more.WebViewFragment;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The Notifications tab and its badges; push, as Firebase hands a message or a new token
 * to the app's messaging service, and as the system runs the jobs that the notification's actions
 * schedule.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
public class NotificationsTest {
    /**
     * Started in start() and stopped in stop(), so each test has its own server and data.
     */
    private StandInServer server;
    /**
     * Set by the launch helpers and by the push tests that open an activity; stop() tears it down
     * only when one was made.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Sends Robolectric's log output to stdout, so the app's log lines appear with the test's
        // output.
        ShadowLog.stream = System.out;
        server = StandInServer.start(0);
        // Points the app's host at this server, so its requests and the signIn request go there.
        Config.setHostName(server.hostName());
        // A fresh process: no activity of an earlier test in this JVM counts as on screen.
        Field count = Application.class.getDeclaredField("foregroundActivityCount");
        count.setAccessible(true);
        count.setInt(null, 0);
    }

    @After
    public void stop() {
        // Pauses, stops and destroys the activity in lifecycle order before the server goes away.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    // --- Notifications ---

    @Test
    public void theNotificationsTabShowsNewAndSeenNotificationsAndTheTabsCountWhatIsUnseen() throws Exception {
        launchSignedIn("aroha@example.org", "kowhai-42");
        // Waits until both tabs' badges show their unseen counts.
        waitFor(() -> "3".equals(badge("Notifications")) && "2".equals(badge("Messages")));

        selectTab("Notifications");
        waitFor(() -> texts(shown(NotificationListFragment.class)).contains("Ben sent you a message Rimu dining table"));
        List<String> texts = texts(shown(NotificationListFragment.class));
        // The whole list in order: the New section with Clear all and the unseen entries, then All
        // with the seen entry. Times are stripped by withoutDates because they depend on when the
        // test runs.
        assertEquals(List.of("New", "Clear all", "Ben sent you a message Rimu dining table",
                "Ben replied to your post Fireworks late last night", "You earned the Good Neighbour badge See your badges",
                "All", "Welcome to Ponsonby Say hello to your neighbours"), withoutDates(texts));
    }

    @Test
    public void tappingANotificationOpensItsScreenAndMarksItSeen() throws Exception {
        launchSignedIn("aroha@example.org", "kowhai-42");
        selectTab("Notifications");
        waitFor(() -> texts(shown(NotificationListFragment.class)).contains("You earned the Good Neighbour badge See your badges"));

        click(shown(NotificationListFragment.class), "You earned the Good Neighbour badge See your badges");
        waitFor(() -> shown(WebViewFragment.class) != null);
        // Only the tapped notification is marked seen on the server; another stays unseen, and the
        // badge drops by one.
        waitFor(() -> notification(903).get("is_seen").getAsBoolean());
        assertFalse(notification(900).get("is_seen").getAsBoolean());
        waitFor(() -> "2".equals(badge("Notifications")));
    }

    @Test
    public void aMessageNotificationOpensTheConversationAndClearsItFromBothCounts() throws Exception {
        launchSignedIn("aroha@example.org", "kowhai-42");
        selectTab("Notifications");
        waitFor(() -> texts(shown(NotificationListFragment.class)).contains("Ben sent you a message Rimu dining table"));

        click(shown(NotificationListFragment.class), "Ben sent you a message Rimu dining table");
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Hi Aroha, is the table still available? I could pick it up on Saturday."));
        // A message notification marks both the notification as seen and the user's inbox entry as
        // read, so both badges drop by one.
        waitFor(() -> notification(902).get("is_seen").getAsBoolean() && entry(801, 100).get("is_read").getAsBoolean());
        waitFor(() -> "2".equals(badge("Notifications")) && "1".equals(badge("Messages")));
    }

    @Test
    public void clearAllMarksEveryNotificationSeenAndHidesTheBadge() throws Exception {
        // Opens straight on the notifications page by link, instead of selecting the tab.
        launchAt("/notification/view-all", "aroha@example.org", "kowhai-42");
        waitFor(() -> texts(shown(NotificationListFragment.class)).contains("Clear all"));

        click(shown(NotificationListFragment.class), "Clear all");
        // Every notification on the server must be marked seen.
        waitFor(() -> {
            for (JsonElement n : server.list("notifications")) {
                if (!n.getAsJsonObject().get("is_seen").getAsBoolean()) return false;
            }
            return true;
        });
        // Once everything is seen the New header goes, but the entries still show under All.
        waitFor(() -> !texts(shown(NotificationListFragment.class)).contains("New"));
        assertTrue(texts(shown(NotificationListFragment.class)).contains("Ben sent you a message Rimu dining table"));
        waitFor(() -> badge("Notifications") == null);
    }

    @Test
    public void anOrganisationOnlyUserIsAskedToVerifyAnAddressInsteadOfSeeingNotifications() throws Exception {
        // For this account the Notifications tab holds the verify-address screen instead of a
        // list.
        launchSignedIn("hana@example.org", "pohutukawa-5");
        selectTab("Notifications");
        Fragment page = shown(OrganisationOnlyUserNotificationsFragment.class);
        assertTrue(texts(page).contains("Verify address"));

        // The button is clicked by id and leads to the address step of sign-up.
        page.getView().findViewById(R.id.verify_address_button).performClick();
        waitFor(() -> shown(SignUpAddressFragment.class) != null);
    }

    // --- Push ---

    @Test
    public void pushesWhileTheAppIsClosedPostNotificationsWhoseTapsOpenTheirOwnConversations() throws Exception {
        // Signs in without launching any activity, so the app counts as closed when the pushes
        // arrive.
        signIn("aroha@example.org", "kowhai-42");
        receivePush("Ben sent you a message: Rimu dining table", "/inbox/message/801", null);
        receivePush("Ben sent you a message: Borrowing your ladder", "/inbox/message/802", null);

        // Two notifications are posted; the one for the first conversation is picked by its text.
        Notification notification = notifications().stream()
                .filter(shown -> shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Rimu")).findFirst().get();
        assertEquals("Ben sent you a message: Rimu dining table", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Reply", notification.actions[0].title.toString());

        // Building the activity from the notification's saved content intent checks that tapping
        // it opens that conversation, not the other one.
        controller = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(notification.contentIntent).getSavedIntent()).setup();
        activity = controller.get();
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Hi Aroha, is the table still available? I could pick it up on Saturday."));
    }

    @Test
    public void aPushWhileTheAppIsOpenGoesStraightToItsScreen() throws Exception {
        launchSignedIn("aroha@example.org", "kowhai-42");
        receivePush("Ben sent you a message: Rimu dining table", "/inbox/message/801", null);

        // With an activity in the foreground no notification is posted; the app starts
        // MainActivity for the link instead.
        assertTrue(notifications().isEmpty());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // MainActivity starts in the standard mode, so the system puts a new one on top of the task.
        controller.pause();
        // The new controller replaces the field, so stop() tears down this one.
        controller = Robolectric.buildActivity(MainActivity.class, started).setup();
        activity = controller.get();
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Hi Aroha, is the table still available? I could pick it up on Saturday."));
        // The pushed text is shown over the screen it opened.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Ben sent you a message: Rimu dining table"));
    }

    @Test
    public void aPushWithNoTextShowsNothing() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        // A push with a link but no message posts nothing and starts no activity.
        receivePush(null, "/inbox/message/801", null);

        assertTrue(notifications().isEmpty());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theReplyActionSendsTheTypedReplyAndRemovesTheNotification() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        receivePush("Ben: Thanks! I'll bring it back on Sunday.", "/inbox/message/800", null);
        // onlyNotification also asserts that exactly one notification is posted.
        Notification.Action reply = action(onlyNotification(), "Reply");

        Intent typed = new Intent();
        Bundle results = new Bundle();
        // The typed text is stored under the remote input's result key and attached to a fill-in
        // intent, the way the system hands over a reply typed into a notification. Sending the
        // action's PendingIntent with that intent delivers it.
        results.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "No rush, keep it till Monday.");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, results);
        reply.actionIntent.send(RuntimeEnvironment.getApplication(), 0, typed);
        idle();

        // The action schedules ReplyJobService; runJob plays the system's part and runs that job.
        runJob(ReplyJobService.class);
        JsonObject conversation = server.find("private_messages", "id", "800");
        // The sent reply must be the third, at index 2, and written by user 100.
        waitFor(() -> conversation.getAsJsonArray("replies").size() == 3);
        JsonObject sent = conversation.getAsJsonArray("replies").get(2).getAsJsonObject();
        assertEquals("No rush, keep it till Monday.", sent.get("message").getAsString());
        assertEquals(100, sent.get("user_id").getAsInt());
        // Once the reply is sent, the notification is removed.
        waitFor(() -> notifications().isEmpty());
    }

    @Test
    public void theLikeActionLikesThePostAndTheNotificationThenShowsItLiked() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        // Passing "true" for can_be_liked is what gives this notification a Like action.
        receivePush("Ben replied to your post: Fireworks late last night", "/message/view/2030", "true");
        Notification.Action like = action(onlyNotification(), "Like");

        // Sends the Like action's PendingIntent as a tap would; this schedules the job that runJob
        // then runs.
        like.actionIntent.send();
        idle();
        runJob(LikeJobService.class);

        waitFor(() -> server.find("posts", "id", "2030").getAsJsonArray("liked_by").contains(new JsonPrimitive(100)));
        // The notification is reposted with its first action titled Liked.
        waitFor(() -> onlyNotification().actions[0].title.toString().equals("Liked"));
    }

    @Test
    public void aNewTokenFromFirebaseIsRegisteredForTheSignedInNeighbour() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        // Sets up the messaging service and hands it a new token, as Firebase would.
        Robolectric.setupService(FcmMessagingService.class).onNewToken("token-for-this-phone");

        runJob(RegistrationJobService.class);
        // The job registers the token as an android device for user 100.
        waitFor(() -> server.list("devices").size() == 1);
        JsonObject device = server.list("devices").get(0).getAsJsonObject();
        assertEquals("token-for-this-phone", device.get("device_token").getAsString());
        assertEquals("android", device.get("device_type").getAsString());
        assertEquals(100, device.get("user_id").getAsInt());
    }

    // --- the stand-in's state ---

    private JsonObject notification(int id) {
        // The id is passed to find as a string.
        return server.find("notifications", "id", String.valueOf(id));
    }

    /**
     * Entries are matched on both id and user_id; null when none matches.
     */
    private JsonObject entry(int id, int userId) {
        for (JsonElement element : server.list("inbox")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("id").getAsInt() == id && entry.get("user_id").getAsInt() == userId) return entry;
        }
        return null;
    }

    // --- support: Firebase and the job scheduler as hosts ---

    private static void receivePush(String message, String url, String canBeLiked) {
        // Only non-null arguments go into the data bundle, so a null argument means a missing key,
        // not an empty value. The "from" key is set on every message. A new service instance
        // handles each push, and idle() lets its work run.
        Bundle data = new Bundle();
        if (message != null) data.putString("message", message);
        if (url != null) data.putString("url", url);
        if (canBeLiked != null) data.putString("can_be_liked", canBeLiked);
        data.putString("from", "firebase");
        Robolectric.setupService(FcmMessagingService.class).onMessageReceived(new RemoteMessage(data));
        idle();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's NotificationManager shadow lists the notifications currently posted.
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    private static Notification onlyNotification() {
        List<Notification> all = notifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static Notification.Action action(Notification notification, String title) {
        for (Notification.Action action : notification.actions) {
            if (action.title.toString().equals(title)) return action;
        }
        throw new AssertionError("no action " + title);
    }

    /** Runs the scheduled job for that service as the system would, once its network is there. */
    public static void runJob(Class<? extends JobService> type) throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = null;
        // If several jobs are pending for the service, the last one in the list is taken.
        for (JobInfo pending : scheduler.getAllPendingJobs()) {
            if (pending.getService().getClassName().equals(type.getName())) job = pending;
        }
        assertTrue("no job for " + type.getSimpleName(), job != null);
        // Each job must require some network, as the job is checked to be scheduled that way.
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        // Cancelled so it is not left pending for a later runJob call; the service is then created
        // and started directly.
        scheduler.cancel(job.getId());
        JobService service = Robolectric.setupService(type);
        // onStartJob must return true, meaning the work carries on in the background. The wait
        // ends when the service calls jobFinished, which Robolectric's shadow records.
        assertTrue(service.onStartJob(parameters(job)));
        AppRunner.waitFor(() -> Shadows.shadowOf(service).getIsJobFinished());
    }

    /**
     * Builds JobParameters by reflection from the constructor with the most parameters, filling
     * values by type. The first int gets the job id and any later int gets 0; booleans get false;
     * a PersistableBundle gets the job's extras; any other type gets null. For a constructor
     * taking (int, PersistableBundle, boolean, int), the values would be the job id, the extras,
     * false and 0.
     */
    private static JobParameters parameters(JobInfo job) throws Exception {
        Constructor<?> widest = null;
        for (Constructor<?> constructor : JobParameters.class.getDeclaredConstructors()) {
            if (widest == null || constructor.getParameterCount() > widest.getParameterCount()) widest = constructor;
        }
        Object[] values = new Object[widest.getParameterCount()];
        boolean idGiven = false;
        Class<?>[] types = widest.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                values[i] = idGiven ? 0 : job.getId();
                idGiven = true;
            } else if (types[i] == boolean.class) {
                values[i] = false;
            } else if (types[i] == PersistableBundle.class) {
                values[i] = job.getExtras();
            }
        }
        widest.setAccessible(true);
        return (JobParameters) widest.newInstance(values);
    }

    // --- support: the signed-in app, its screens, taps and texts ---

    private void signIn(String email, String password) throws Exception {
        // The login body is JSON built by hand, with the email and password inside a form object.
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        Request request = new Request.Builder().url(Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Each Set-Cookie header of the login response is stored in the WebView CookieManager
            // under the host URL.
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(Config.getHostUrl(), cookie);
            }
            // LoginInfo's user is set from the user field of the parsed login response.
            LoginInfo.setUser(new Gson().fromJson(response.body().string(), LoginResponse.class).user);
        }
    }

    private void launchSignedIn(String email, String password) throws Exception {
        signIn(email, password);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits until the dashboard has loaded and the tab titles show, then settle lets the lists
        // finish loading.
        waitFor(() -> LoginInfo.getDashboard() != null && texts(activity.getWindow().getDecorView()).contains("Notifications"));
        settle();
    }

    /** Opens the app at a link to one of its pages, as a tap on the link in a browser or an e-mail does. */
    private void launchAt(String path, String email, String password) throws Exception {
        signIn(email, password);
        // A VIEW intent whose data is Config's host URL plus the path.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.getHostUrl() + path));
        controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        activity = controller.get();
        waitFor(() -> LoginInfo.getDashboard() != null && texts(activity.getWindow().getDecorView()).contains("Notifications"));
        settle();
    }

    /** The badge over the main tab with that title, or null when it is hidden. */
    private String badge(String tabTitle) {
        // Finds the tab by title, and the first BadgeView in that tab's view decides the result.
        // Its text is returned when it is VISIBLE, and null otherwise. A tab with no BadgeView
        // also gives null, and an unknown title fails.
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabTitle.contentEquals(String.valueOf(tabs.getTabAt(i).getText()))) {
                for (BadgeView badge : views(tabs.getTabAt(i).view, BadgeView.class)) {
                    return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
                }
                return null;
            }
        }
        throw new AssertionError("no tab " + tabTitle);
    }

    /**
     * Used only in timeout messages: each badge's text followed by whether it shows, such as
     * "3(shown) 0(hidden) ".
     */
    private String badges() {
        StringBuilder b = new StringBuilder();
        for (BadgeView badge : views(activity.getWindow().getDecorView(), BadgeView.class)) {
            b.append(badge.getText()).append(badge.getVisibility() == View.VISIBLE ? "(shown) " : "(hidden) ");
        }
        return b.toString();
    }

    private void selectTab(String title) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(String.valueOf(tabs.getTabAt(i).getText()))) {
                // Clicks the tab's own view as a tap would, then lets the screen settle.
                tabs.getTabAt(i).view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The fragment of that class that is on screen now, or null. */
    private <T extends Fragment> T shown(Class<T> type) {
        return InboxTest.shown(activity.getSupportFragmentManager(), type);
    }

    /** Taps the text as a user would: the nearest view around it that takes taps. */
    private static void click(Fragment fragment, String text) {
        // Keeps the last shown TextView whose text is exactly equal. From it the walk climbs
        // parents until one has a click listener, such as a list row, and clicks that.
        View view = null;
        for (TextView candidate : views(fragment.getView(), TextView.class)) {
            if (candidate.isShown() && candidate.getText().toString().equals(text)) view = candidate;
        }
        if (view == null) throw new AssertionError("no text " + text + " in " + texts(fragment));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static List<String> withoutDates(List<String> texts) {
        List<String> kept = new ArrayList<>();
        for (String text : texts) {
            // Drops texts that are times. These are one or two digits, a space and three word
            // characters, with an optional four-digit year; the word "now"; or a number followed
            // by m, h or d, such as "5m" or "2d".
            if (!text.matches("\\d{1,2} \\w{3}( \\d{4})?|now|\\d+[mhd]")) kept.add(text);
        }
        return kept;
    }

    private void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 seconds, idling and sleeping 20 ms between checks. A final idle after
        // success lets work set off by the change be handled before the next step.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The failure message lists the activity's texts, a showing dialog's texts, the
                // badges and the fragment tree from InboxTest.tree.
                Dialog dialog = ShadowDialog.getLatestDialog();
                throw new AssertionError("timed out; on screen: "
                        + (activity == null ? "nothing" : texts(activity.getWindow().getDecorView()))
                        + (dialog != null && dialog.isShowing() ? "; dialog: " + texts(dialog.getWindow().getDecorView()) : "")
                        + (activity == null ? "" : "; badges: " + badges() + "; screens: " + tree(activity.getSupportFragmentManager(), "")));
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Lets the lists' loads finish, so the rows on screen are the ones a tap acts on. */
    private void settle() {
        // Runs at least 10 rounds and keeps going while any SwipeRefreshLayout in the window is
        // still refreshing. It fails after about 500 rounds, each taking at least 20 ms, so
        // roughly ten seconds.
        for (int i = 0; i < 10 || views(activity.getWindow().getDecorView(), SwipeRefreshLayout.class).stream()
                .anyMatch(SwipeRefreshLayout::isRefreshing); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (i > 500) throw new AssertionError("still loading");
        }
    }
}
