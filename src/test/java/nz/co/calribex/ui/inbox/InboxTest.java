/*
 * Robolectric tests of the app's private messages. Each test signs a user in against a
 * StandInServer, which is created fresh for each test. It then moves through the messages screens
 * with taps, tab changes, toolbar menu actions and dialog buttons. Each test checks both the texts
 * on screen and the JSON records the server now holds. Screen helpers locate the fragment that is
 * visible and has its menu on, and gather the shown texts from view trees. waitFor and settle run
 * the main looper between real sleeps, so HTTP answers and list loads arrive before the next step.
 * openMessages or signedInAt must run before any helper that reads the activity field.
 */
package nz.co.calribex.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.post.NewPostFragment;
import nz.co.calribex.ui.post.NewPostNeighboursFragment;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Private messages, driven from the Messages tab of a signed-in neighbour (Aroha). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
public class InboxTest {
    /**
     * The server for the current test. Its hostName goes to Config, so both the direct login call
     * and the app's own requests reach it.
     */
    private StandInServer server;
    /**
     * Set by signedInAt. shown, fab, menuItem and clickMenu read it, and waitFor reads it only
     * when it times out.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Sends Robolectric's log output to standard out, so app logs show in the test output.
        ShadowLog.stream = System.out;
        // A new server for every test, so replies, folder moves and deletions made by one test do
        // not carry into the next.
        server = StandInServer.start(0);
        // Has to run before any sign-in, because signedInAt builds its login URL from
        // Config.getHostUrl.
        Config.setHostName(server.hostName());
    }

    /** Aroha signs in and opens the Messages tab. */
    private void openMessages() throws Exception {
        // No link is passed, so the app opens on its default screen rather than a deep link.
        activity = signedInAt("aroha@example.org", "kowhai-42", null);
        // R.id.tabs is the strip that holds Messages. The folder tabs (Sent, Archived, Starred)
        // are looked up under R.id.tab_layout.
        selectTab(activity, R.id.tabs, "Messages");
        // This conversation's row marks the inbox as loaded. Most tests tap it next.
        waitFor(() -> texts(shown(InboxListFragment.class)).contains("Lawn mower"));
        // Lets any list still refreshing finish, so later taps land on the final rows.
        settle(activity);
    }

    @After
    public void stop() {
        // JUnit runs this after a failed test too, so every server started in start is stopped.
        server.stop();
    }

    @Test
    public void theFoldersListTheConversationsOfEach() throws Exception {
        // The inbox lists subject, sender and last reply of received conversations. The sent and
        // archived subjects must not appear there.
        openMessages();
        List<String> inbox = texts(shown(InboxListFragment.class));
        assertTrue(inbox.containsAll(List.of("Rimu dining table", "Ben Walker", "Thanks! I'll bring it back on Sunday.")));
        assertFalse(inbox.contains("Borrowing your ladder"));
        assertFalse(inbox.contains("Fence repairs"));

        // Each folder tab reloads the list. The inbox subject is checked as absent to show the
        // list was replaced rather than added to.
        selectTab(activity, R.id.tab_layout, "Sent");
        waitFor(() -> texts(shown(InboxListFragment.class)).contains("Borrowing your ladder"));
        assertFalse(texts(shown(InboxListFragment.class)).contains("Rimu dining table"));

        selectTab(activity, R.id.tab_layout, "Archived");
        waitFor(() -> texts(shown(InboxListFragment.class)).contains("Fence repairs"));
        assertFalse(texts(shown(InboxListFragment.class)).contains("Lawn mower"));
    }

    @Test
    public void aConversationOpensAsReadAndAReplyReachesTheOtherNeighbour() throws Exception {
        // Opening the conversation must flip user 100's inbox entry for conversation 800 to read
        // on the server.
        openMessages();
        click(shown(InboxListFragment.class), "Lawn mower");
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Thanks! I'll bring it back on Sunday."));
        assertTrue(entry(800, 100).get("is_read").getAsBoolean());

        // The reply field is found through the detail fragment's view on each use, because shown
        // returns whichever detail fragment is visible now.
        EditText reply = shown(InboxDetailFragment.class).getView().findViewById(R.id.et_reply);
        reply.setText("See you on Sunday then.");
        shown(InboxDetailFragment.class).getView().findViewById(R.id.btn_send_reply).performClick();
        // Conversation 800 starts with two replies, as the empty-reply test asserts, so a size of
        // 3 means exactly one reply was stored.
        waitFor(() -> conversation(800).getAsJsonArray("replies").size() == 3);

        // Index 2 is the reply appended after the two that were already there.
        JsonObject sent = conversation(800).getAsJsonArray("replies").get(2).getAsJsonObject();
        assertEquals("See you on Sunday then.", sent.get("message").getAsString());
        assertEquals(100, sent.get("user_id").getAsInt());
        // The reply leaves the other participant's entry, user 101, unread.
        assertFalse(entry(800, 101).get("is_read").getAsBoolean());
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("See you on Sunday then."));
    }

    @Test
    public void anEmptyReplyIsStoppedBeforeTheServer() throws Exception {
        openMessages();
        click(shown(InboxListFragment.class), "Lawn mower");
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Thanks! I'll bring it back on Sunday."));

        // The reply field was never filled, so this sends an empty reply.
        shown(InboxDetailFragment.class).getView().findViewById(R.id.btn_send_reply).performClick();
        // A single idle and no waitFor: the warning is expected without waiting on any server
        // answer.
        idle();

        // getLatestDialog returns the most recently created dialog, which here is the warning.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please write a reply first."));
        // Still the two replies the conversation started with.
        assertEquals(2, conversation(800).getAsJsonArray("replies").size());
    }

    @Test
    public void aNewMessageToANeighbourStartsAConversationInBothInboxes() throws Exception {
        openMessages();
        // The floating action button opens the compose screen.
        fab().performClick();
        idle();
        waitFor(() -> texts(shown(NewPostFragment.class)).contains("Select neighbours"));
        click(shown(NewPostFragment.class), "Select neighbours");
        waitFor(() -> shown(NewPostNeighboursFragment.class) != null);

        // Expands the toolbar search and sets the query without submitting (the false argument).
        // The test then waits until the matching neighbour is listed.
        MenuItem search = menuItem(R.id.menu_keyboard_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("ben", false);
        waitFor(() -> texts(shown(NewPostNeighboursFragment.class)).contains("Ben Walker"));
        click(shown(NewPostNeighboursFragment.class), "Ben Walker");
        // Goes back one screen at a time until the compose fragment is visible again. Each idle
        // lets the back-stack change take effect before the check.
        while (shown(NewPostFragment.class) == null) {
            activity.onBackPressed();
            idle();
        }
        // The chosen neighbour is now shown as a recipient on the compose screen.
        waitFor(() -> texts(shown(NewPostFragment.class)).contains("Ben Walker"));

        View compose = shown(NewPostFragment.class).getView();
        ((EditText) compose.findViewById(R.id.add_subject)).setText("Hedge trimmer");
        ((EditText) compose.findViewById(R.id.write_message)).setText("Could I borrow your hedge trimmer on Saturday?");
        // Post is a toolbar menu item, so it is dispatched through clickMenu rather than a view
        // click.
        clickMenu(R.id.post);
        // The null check is needed because on the first polls no dialog may exist yet.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Message sent to Ben Walker"));

        // Found by subject, because the test does not know the new conversation's id beforehand.
        JsonObject started = conversationWithSubject("Hedge trimmer");
        assertEquals(100, started.get("user_id").getAsInt());
        // The ids are compared as JSON text, so the list must hold user 101 and nothing else.
        assertEquals("[101]", started.get("recipient_user_ids").toString());
        // The recipient's inbox entry for the new conversation starts unread.
        assertFalse(entry(started.get("id").getAsInt(), 101).get("is_read").getAsBoolean());

        // Closes the confirmation dialog before switching to the Sent folder.
        dialogButton("Continue");
        selectTab(activity, R.id.tab_layout, "Sent");
        waitFor(() -> texts(shown(InboxListFragment.class)).contains("Hedge trimmer"));
    }

    @Test
    public void aMessageWithNoNeighbourChosenIsNotSent() throws Exception {
        openMessages();
        fab().performClick();
        waitFor(() -> texts(shown(NewPostFragment.class)).contains("Select neighbours"));
        View compose = shown(NewPostFragment.class).getView();
        ((EditText) compose.findViewById(R.id.add_subject)).setText("Hedge trimmer");
        ((EditText) compose.findViewById(R.id.write_message)).setText("Could I borrow your hedge trimmer?");
        // Conversation count before posting. An equal count afterwards shows that nothing was
        // stored.
        int before = server.list("private_messages").size();

        clickMenu(R.id.post);
        idle();

        assertEquals(before, server.list("private_messages").size());
        // The compose screen stays open instead of closing after a send.
        assertTrue(shown(NewPostFragment.class) != null);
    }

    @Test
    public void starArchiveAndUnarchiveMoveAConversationBetweenFolders() throws Exception {
        openMessages();
        // rowOf returns the tappable row, so the star is looked up inside this conversation's row
        // only.
        View row = rowOf(shown(InboxListFragment.class).getView(), "Lawn mower");
        row.findViewById(R.id.star).performClick();
        // Starring is stored on the signed-in user's inbox entry for conversation 800.
        waitFor(() -> entry(800, 100).get("is_starred").getAsBoolean());

        click(shown(InboxListFragment.class), "Lawn mower");
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Thanks! I'll bring it back on Sunday."));
        // Archive asks for confirmation first, and the dialog's button confirms it.
        clickMenu(R.id.archive);
        dialogButton("Archive");
        // Archiving sets the entry's folder field to "archived".
        waitFor(() -> "archived".equals(entry(800, 100).get("folder").getAsString()));
        // The detail screen then closes, and the inbox list drops the row.
        waitFor(() -> shown(InboxDetailFragment.class) == null);
        waitFor(() -> !texts(shown(InboxListFragment.class)).contains("Lawn mower"));

        selectTab(activity, R.id.tab_layout, "Archived");
        waitFor(() -> texts(shown(InboxListFragment.class)).contains("Lawn mower"));
        click(shown(InboxListFragment.class), "Lawn mower");
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Thanks! I'll bring it back on Sunday."));
        // In the Archived folder the same menu item unarchives, as the dialog title checked below
        // shows.
        clickMenu(R.id.archive);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unarchive message?"));
        dialogButton("Unarchive");
        // Unarchiving moves the entry's folder back to "inbox".
        waitFor(() -> "inbox".equals(entry(800, 100).get("folder").getAsString()));

        // The star set at the start survived archive and unarchive, so the row is listed under
        // Starred.
        selectTab(activity, R.id.tab_layout, "Starred");
        waitFor(() -> texts(shown(InboxListFragment.class)).contains("Lawn mower"));
    }

    @Test
    public void onlyAnArchivedConversationCanBeDeleted() throws Exception {
        openMessages();
        click(shown(InboxListFragment.class), "Lawn mower");
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Thanks! I'll bring it back on Sunday."));
        // Deleting from the inbox folder is refused. The error dialog shows and the entry stays on
        // the server.
        clickMenu(R.id.delete);
        dialogButton("Delete");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Something went wrong deleting message. Please try again."));
        assertTrue(entry(800, 100) != null);
        // Closes the error, then backs out to the list before changing folder.
        dialogButton("OK");
        activity.onBackPressed();
        idle();

        selectTab(activity, R.id.tab_layout, "Archived");
        waitFor(() -> texts(shown(InboxListFragment.class)).contains("Fence repairs"));
        // Conversation 803 sits in the Archived folder, where deleting is allowed.
        click(shown(InboxListFragment.class), "Fence repairs");
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("The builder is coming on Monday to fix the fence."));
        clickMenu(R.id.delete);
        dialogButton("Delete");
        // Only user 100's entry is removed.
        waitFor(() -> entry(803, 100) == null);
        waitFor(() -> shown(InboxDetailFragment.class) == null);
        waitFor(() -> !texts(shown(InboxListFragment.class)).contains("Fence repairs"));
        // Deletion works per user: the other participant's entry for 803 remains.
        assertTrue(entry(803, 101) != null);
    }

    @Test
    public void theSellerMarksTheListingSoldToTheNeighbourInTheConversation() throws Exception {
        openMessages();
        click(shown(InboxListFragment.class), "Rimu dining table");
        // This conversation is about a Marketplace listing, and its detail screen offers Mark as
        // Sold.
        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Mark as Sold"));
        assertTrue(texts(shown(InboxDetailFragment.class)).contains("Marketplace"));

        click(shown(InboxDetailFragment.class), "Mark as Sold");
        // The button only opens a confirmation. Nothing is sent until the dialog's button is
        // pressed.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Mark as sold to this member?"));
        dialogButton("Mark as sold");

        waitFor(() -> texts(shown(InboxDetailFragment.class)).contains("Sold to this member"));
        // Post 2040 now records user 101 (the conversation's other side) as the buyer, with
        // replies closed for reason "sold".
        JsonObject listing = post(2040);
        assertEquals(101, listing.get("sold_to_user_id").getAsInt());
        assertEquals("sold", listing.get("replies_disabled_reason").getAsString());
    }

    @Test
    public void aNeighbourMessagesABusinessFromItsPage() throws Exception {
        // With a link, the app opens straight on the business page rather than on the tabs.
        activity = signedInAt("aroha@example.org", "kowhai-42", "/business/ponsonby-bakery");
        // Both the fragment and its Message button must be on screen before tapping.
        waitFor(() -> shown(BusinessDetailFragment.class) != null && texts(shown(BusinessDetailFragment.class)).contains("Message"));
        click(shown(BusinessDetailFragment.class), "Message");
        // The compose screen opens with the business already filled in as recipient.
        waitFor(() -> texts(shown(NewPostFragment.class)).contains("Ponsonby Bakery"));

        View compose = shown(NewPostFragment.class).getView();
        ((EditText) compose.findViewById(R.id.add_subject)).setText("Gluten-free loaves");
        ((EditText) compose.findViewById(R.id.write_message)).setText("Do you bake gluten-free bread on Saturdays?");
        clickMenu(R.id.post);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Message sent to Ponsonby Bakery"));

        JsonObject started = conversationWithSubject("Gluten-free loaves");
        assertEquals(100, started.get("user_id").getAsInt());
        // A message to a business stores an organisation id instead of recipient user ids.
        assertEquals(500, started.get("recipient_organisation_id").getAsInt());
        // The sender's own entry is read from the start.
        assertTrue(entry(started.get("id").getAsInt(), 100).get("is_read").getAsBoolean());
        dialogButton("Continue");
        // Continue returns to the business page, and back then leaves it for the main screen.
        waitFor(() -> shown(BusinessDetailFragment.class) != null);
        activity.onBackPressed();

        // Opens Messages and then its Sent folder, where the row shows both the subject and the
        // business.
        selectTab(activity, R.id.tabs, "Messages");
        selectTab(activity, R.id.tab_layout, "Sent");
        waitFor(() -> texts(shown(InboxListFragment.class)).containsAll(List.of("Gluten-free loaves", "Ponsonby Bakery")));
    }

    // --- the stand-in's state ---

    private JsonObject conversation(int id) {
        // Looks up the conversation by id in private_messages. find takes the value as a string.
        return server.find("private_messages", "id", String.valueOf(id));
    }

    /**
     * Returns the first conversation whose subject matches exactly. It fails the test if none
     * does, so callers never get null.
     */
    private JsonObject conversationWithSubject(String subject) {
        for (JsonElement element : server.list("private_messages")) {
            if (element.getAsJsonObject().get("subject").getAsString().equals(subject)) return element.getAsJsonObject();
        }
        throw new AssertionError("no conversation " + subject);
    }

    /**
     * Inbox entries are keyed by conversation id and user id and hold that user's read, starred
     * and folder state. Returns null once the entry is gone, which the delete test waits for.
     */
    private JsonObject entry(int id, int userId) {
        for (JsonElement element : server.list("inbox")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("id").getAsInt() == id && entry.get("user_id").getAsInt() == userId) return entry;
        }
        return null;
    }

    /**
     * The post record with this id, taken from the posts collection.
     */
    private JsonObject post(int id) {
        return server.find("posts", "id", String.valueOf(id));
    }

    // --- support: the signed-in app, its screens, taps and texts ---

    private MainActivity signedInAt(String email, String password, String link) throws Exception {
        // Logs in with a direct HTTP call, outside the app, using the same form JSON that
        // /api/login expects.
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        Request request = new Request.Builder().url(Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // Copies each session cookie into the WebView CookieManager for the server's URL. It then
        // stores the returned user in LoginInfo, so the app starts already signed in.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(Config.getHostUrl(), cookie);
            }
            LoginInfo.setUser(new Gson().fromJson(response.body().string(), LoginResponse.class).user);
        }
        // With a link, the activity starts as a VIEW of that path on the server's host; without
        // one, it gets an empty intent.
        Intent intent = link == null ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(Config.getHostUrl() + link));
        // setup takes the activity through create, start and resume until it is visible.
        MainActivity launched = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Assigned before waitFor, because waitFor's timeout message reads the activity field.
        activity = launched;
        // The app counts as ready once LoginInfo has its dashboard and the Messages tab title is
        // on screen.
        waitFor(() -> LoginInfo.getDashboard() != null && texts(launched.getWindow().getDecorView()).contains("Messages"));
        return launched;
    }

    /** The fragment of that class that is on screen now, or null. */
    private <T extends Fragment> T shown(Class<T> type) {
        // Searches the activity's fragment tree, starting from the top-level manager.
        return shown(activity.getSupportFragmentManager(), type);
    }

    /**
     * Searches depth first and skips hidden fragments together with their children. A fragment of
     * the type matches only if its menu is visible; otherwise the search goes on into its children
     * and the next fragments.
     */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isVisible()) continue;
            if (type.isInstance(fragment) && fragment.isMenuVisible()) return type.cast(fragment);
            T child = shown(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Lists each fragment with its visibility and menu state, with children indented two more
     * spaces. It feeds waitFor's timeout message.
     */
    public static String tree(FragmentManager manager, String indent) {
        StringBuilder b = new StringBuilder();
        for (Fragment f : manager.getFragments()) {
            b.append("\n").append(indent).append(f.getClass().getSimpleName()).append(" visible=").append(f.isVisible())
                    .append(" menu=").append(f.isMenuVisible());
            b.append(tree(f.getChildFragmentManager(), indent + "  "));
        }
        return b.toString();
    }

    private View fab() {
        return activity.findViewById(R.id.fab);
    }

    /**
     * Returns the first visible item with this id found in any Toolbar in the window. A hidden
     * item with the same id is passed over.
     */
    private MenuItem menuItem(int id) {
        for (Toolbar toolbar : views(activity.getWindow().getDecorView(), Toolbar.class)) {
            MenuItem item = toolbar.getMenu().findItem(id);
            if (item != null && item.isVisible()) return item;
        }
        throw new AssertionError("no menu item " + activity.getResources().getResourceEntryName(id));
    }

    private void clickMenu(int id) {
        MenuItem item = menuItem(id);
        // Dispatches the item as an options-panel selection, so the activity and its fragments
        // handle it as they would a real menu tap.
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
        idle();
    }

    /** Taps the button of the dialog on screen that reads so. */
    private static void dialogButton(String text) {
        // Only the latest dialog is searched, and only its shown buttons. Text is compared
        // ignoring case.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (Button button : views(dialog.getWindow().getDecorView(), Button.class)) {
            if (button.isShown() && button.getText().toString().equalsIgnoreCase(text)) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + texts(dialog.getWindow().getDecorView()));
    }

    private static void selectTab(MainActivity activity, int tabLayoutId, String title) {
        for (TabLayout tabs : views(activity.getWindow().getDecorView(), TabLayout.class)) {
            // Uses only the shown TabLayout with the wanted id, so a tab strip with the same id on
            // a hidden screen is skipped.
            if (tabs.getId() != tabLayoutId || !tabs.isShown()) continue;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                // A tab with no text becomes the string "null" through String.valueOf and matches
                // no title.
                if (title.contentEquals(String.valueOf(tab.getText()))) {
                    // Clicks the tab's own view, as a finger would, then lets the lists finish
                    // loading.
                    tab.view.performClick();
                    settle(activity);
                    return;
                }
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Taps the text as a user would: the nearest view around it that takes taps. */
    private static void click(Fragment fragment, String text) {
        // Walks up from the text to the first ancestor with a click listener. A row's whole area
        // usually takes the tap, not its label.
        View view = textView(fragment.getView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The list row that holds the text. */
    private static View rowOf(View root, String text) {
        // The same upward walk as click, but it returns the row instead of tapping it.
        View view = textView(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /**
     * First shown TextView in tree order whose text matches exactly. Otherwise it fails, listing
     * the texts that are on screen.
     */
    private static TextView textView(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(text)) return view;
        }
        throw new AssertionError("no text " + text + " in " + texts(root));
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in order, so results follow the
     * tree order. Hidden views are included; callers filter them out.
     */
    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Polls for up to 10 s of real time. Each round runs 50 ms of looper time, then sleeps 20 ms
     * so the app's HTTP threads can progress.
     */
    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // On timeout, the failure lists the screen texts, the texts of an open dialog and
                // the fragment tree.
                Dialog dialog = ShadowDialog.getLatestDialog();
                throw new AssertionError("timed out; on screen: " + texts(activity.getWindow().getDecorView())
                        + (dialog != null && dialog.isShowing() ? "; dialog: " + texts(dialog.getWindow().getDecorView()) : "")
                        + "; screens: " + tree(activity.getSupportFragmentManager(), ""));
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so work posted in reply to it runs too.
        idle();
    }

    /** Lets the lists' loads finish, so the rows on screen are the ones a tap acts on. */
    private static void settle(MainActivity activity) {
        // Runs at least 10 rounds, then keeps going while any SwipeRefreshLayout is refreshing.
        // With nothing loading, that comes to 10 rounds: about 200 ms real and 500 ms of looper
        // time.
        for (int i = 0; i < 10 || views(activity.getWindow().getDecorView(), SwipeRefreshLayout.class).stream()
                .anyMatch(SwipeRefreshLayout::isRefreshing); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Fails once the count passes 500, that is after more than 500 rounds of loading.
            if (i > 500) throw new AssertionError("still loading");
        }
    }

    /** Runs what is due on the main thread and lets 50 ms pass on its clock, so animations and delayed posts end. */
    public static void idle() {
        // The main looper is paused, so idleFor moves its clock by 50 ms and runs every task that
        // falls due in that time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static List<String> texts(Fragment fragment) {
        // Empty when there is no fragment or it has no view yet, so waitFor conditions can be
        // polled before a screen appears.
        return fragment == null || fragment.getView() == null ? List.of() : texts(fragment.getView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            // Keeps shown TextViews with text, in tree order. Buttons count too, because Button
            // extends TextView.
            if (view.isShown() && view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }
}
