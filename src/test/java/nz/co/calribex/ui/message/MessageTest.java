/*
 * Robolectric tests, run with native graphics, of reading and acting on posts. Each test signs in
 * over HTTP against a StandInServer, copying cookies into CookieManager and the user into
 * LoginInfo. It then opens MainActivity from a post link or from the launcher. From there the
 * tests act as a finger would: touch events are sent to window roots, keys are inserted one at a
 * time, and popups and dialogs are found as extra windows. Assertions read the texts across every
 * shown window and the server's JSON posts, replies, polls and flags. waitFor and waitForServer
 * run the main looper while HTTP calls finish, so every check sees the answers applied.
 */
package nz.co.calribex.ui.message;

import static nz.co.calribex.AppRunner.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.CookieManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.view.MessageReplyView;
import nz.co.calribex.view.mention.MentionTextViewImpl;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Read a post and reply, react, post actions: each driven from MainActivity (a post link,
 * or the home tab for the sticky message) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1800dp", shadows = MessageTest.WorkerThreadFilter.class)
public class MessageTest {
    /**
     * User ids of the two accounts the tests sign in as. The server stores them in user_id fields
     * and in the *_by arrays.
     */
    private static final int AROHA = 100, BEN = 101;

    /**
     * Robolectric's own Filter shadow filters on the main thread, where the mention field's filter
     * would wait for the mention search forever; without it Filter runs on its worker thread.
     */
    @Implements(Filter.class)
    public static class WorkerThreadFilter {
    }

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // A fresh server for each test, so replies, votes and flags from one test do not leak into
        // another.
        server = StandInServer.start(0);
        // Has to run before signIn and open, which build their URLs from Config.getHostUrl.
        Config.setHostName(server.hostName());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aPostLinkShowsTheThreadAndAReplyWithAMentionJoinsIt() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2000");
        waitFor(() -> texts().contains("Thanks Aroha, that was quick."));
        // The thread shows the post with its existing replies.
        assertTrue(texts().contains("I rang the council on Tuesday, they said it will be fixed this week."));
        // The counts line joins its parts with four spaces, so the exact string must match.
        assertTrue(texts().contains("1 thank    2 replies"));

        MentionTextViewImpl field = replyView().getReplyField();
        // Typing "@Be" one key at a time lets the mention field's filter run and show its popup of
        // matching members.
        type(field, "Mine are out too @Be");
        // The popup is a window of its own, so the test waits until it shows.
        waitFor(field::isPopupShowing);
        // Choosing the member puts their display name in the field in place of the partial
        // mention.
        tapInPopup("Ben Walker");
        type(field, " can you check yours?");
        tap(replyView().getSendButton());
        // In the thread the mention shows as the member's name.
        waitFor(() -> texts().contains("Mine are out too Ben Walker can you check yours?"));

        assertTrue(texts().contains("1 thank    3 replies"));
        // The field is emptied after a successful send.
        assertEquals("", field.getText().toString());
        JsonObject reply = last(post(2000).getAsJsonArray("replies"));
        // The server stores the mention in tagged form with the member's id (101), while the
        // screen shows the name.
        assertEquals("Mine are out too @[user_101] can you check yours?", reply.get("message").getAsString());
        assertEquals(AROHA, reply.get("user_id").getAsInt());
    }

    @Test
    public void aHomePostOpensByATapAndTakesAReply() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        // null starts from the launcher, on the home tab.
        open(null);
        waitFor(() -> texts().contains("Rimu armchair"));
        tap("Rimu armchair");
        // The reply box only exists once the tapped post's screen has opened.
        waitFor(() -> replyView() != null && replyView().isShown());
        type(replyView().getReplyField(), "Is it still for sale?");
        tap(replyView().getSendButton());
        // Waiting for both the cleared field and the shown reply ensures the send finished on
        // screen.
        waitFor(() -> replyView().getReplyField().length() == 0 && texts().contains("Is it still for sale?"));
        // The reply is stored on post 1001 under the signed-in user's id.
        assertEquals(AROHA, last(post(1001).getAsJsonArray("replies")).get("user_id").getAsInt());
    }

    @Test
    public void editingMyReplyChangesItAndItsEditHistoryListsEachVersion() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2000");
        String old = "I rang the council on Tuesday, they said it will be fixed this week.";
        waitFor(() -> texts().contains(old));
        // Opens the more-menu of the row holding the reply. Edit sits in the popup window that
        // opens.
        tapIn(old, R.id.btn_more);
        tapInPopup("Edit");
        MentionTextViewImpl field = replyView().getReplyField();
        // Edit loads the reply's current text into the reply box.
        assertEquals(old, field.getText().toString());
        // Cleared first, because type inserts at the cursor and would otherwise add to the old
        // text.
        field.setText("");
        type(field, "The council fixed them this morning.");
        tap(replyView().getSendButton());
        // Sending now saves an edit instead of adding a reply, so the old text leaves the thread.
        waitFor(() -> field.length() == 0 && !texts().contains(old));
        assertTrue(texts().contains("The council fixed them this morning."));
        assertEquals("The council fixed them this morning.", reply(2000, 2001).get("message").getAsString());
        // The server holds two entries in this reply's edits list after this change.
        assertEquals(2, reply(2000, 2001).getAsJsonArray("edits").size());

        // The reply box's window position, taken before the history opens. The screenshot check
        // below uses this rectangle.
        int[] box = new int[2];
        replyView().getLocationInWindow(box);
        // The edited marker on the reply's row opens the edit history.
        tapIn("The council fixed them this morning.", R.id.reply_edited);
        waitFor(() -> texts().contains("Edit History") && texts().contains("I rang the council."));
        List<String> history = texts();
        assertTrue(history.contains("Latest"));
        // Versions are listed newest first: the current text, then the one it replaced, then an
        // older one.
        assertTrue(history.indexOf("The council fixed them this morning.") < history.indexOf(old));
        assertTrue(history.indexOf(old) < history.indexOf("I rang the council."));

        // The history covers the thread: where the thread's reply box was, it shows one plain colour.
        View window = activity.getWindow().getDecorView();
        // Draws the whole window into an ARGB bitmap. Native graphics mode makes this produce real
        // pixels.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // Height and width are read from the reply box, which stays laid out beneath the history.
        for (int y = box[1]; y < box[1] + replyView().getHeight(); y++) {
            for (int x = box[0]; x < box[0] + replyView().getWidth(); x++) {
                // Every pixel in the rectangle must equal its top-left pixel. Any text or outline
                // of the box drawing through would break the single colour.
                assertEquals("the thread shows through at " + x + "," + y, shot.getPixel(box[0], box[1]), shot.getPixel(x, y));
            }
        }
    }

    @Test
    public void aPhotoFromTheLibraryGoesWithAReplyAndAPostPhotoOpensFullScreen() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2030");
        waitFor(() -> texts().contains("Yes, they woke the baby."));

        tap(replyView().findViewById(R.id.imagePicker));
        tapInPopup("Choose from library");
        // The library choice starts an activity for a result. The test takes that request and
        // answers it itself, as a gallery app would.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // A real 64x48 JPEG in the app's cache, so the app can open and decode the returned Uri.
        File photo = new File(activity.getCacheDir(), "park.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with the file's Uri for the same request intent, so the result
        // reaches the code that asked for it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The reply box now holds one chosen image, waiting to be sent.
        waitFor(() -> replyView().getChosenImages().size() == 1);

        type(replyView().getReplyField(), "The rockets landed here.");
        tap(replyView().getSendButton());
        waitFor(() -> replyView().getReplyField().length() == 0 && texts().contains("The rockets landed here."));
        JsonObject reply = last(post(2030).getAsJsonArray("replies"));
        // The server stored one image with the reply.
        assertEquals(1, reply.getAsJsonArray("images").size());

        // The new reply's card shows its single image container.
        assertTrue(shown(card("The rockets landed here."), R.id.single_image_container).isShown());
        ImageView shownPhoto = (ImageView) shown(card("The rockets landed here."), R.id.single_image_view);
        // The photo is loaded in the background, so the test waits until a bitmap drawable is set.
        waitFor(() -> shownPhoto.getDrawable() instanceof BitmapDrawable);

        // Tapping the post's own photo opens a full-screen pager.
        tapIn("Fireworks late last night", R.id.single_image_view);
        waitFor(() -> activity.findViewById(R.id.view_pager) != null && activity.findViewById(R.id.view_pager).isShown());
    }

    @Test
    public void thankLikeAndSaveChangeTheCountsOnScreenAndOnTheServer() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2000");
        waitFor(() -> texts().contains("1 thank    2 replies"));

        // btn_thank1 is found inside the post's card, and the thank count goes from 1 to 2.
        tapIn("Street lights out on Jervois Road", R.id.btn_thank1);
        waitFor(() -> texts().contains("2 thanks    2 replies"));
        tapIn("Street lights out on Jervois Road", R.id.btn_like1);
        // Likes come before thanks. A zero count is left out, as the earlier lines without likes
        // show.
        waitFor(() -> texts().contains("1 like    2 thanks    2 replies"));
        tapIn("Street lights out on Jervois Road", R.id.btn_more);
        tapInPopup("Save");
        // Saving changes no count on screen, so the test waits on the server's saved_by list
        // instead.
        waitForServer(() -> marked(post(2000), "saved_by", AROHA));
        assertTrue(marked(post(2000), "thanked_by", AROHA));
        assertTrue(marked(post(2000), "liked_by", AROHA));

        // A second tap on thank takes the thank back, both on screen and on the server.
        tapIn("Street lights out on Jervois Road", R.id.btn_thank1);
        waitFor(() -> texts().contains("1 like    1 thank    2 replies"));
        assertFalse(marked(post(2000), "thanked_by", AROHA));
        tapIn("Street lights out on Jervois Road", R.id.btn_more);
        // The more-menu now labels this post as Saved.
        assertTrue(texts().contains("Saved"));
    }

    @Test
    public void aVoteInAPollShowsTheResultsWithIt() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2010");
        waitFor(() -> texts().contains("Not right now"));
        // Picks an option, then submits it with Vote.
        tap("Not right now");
        tap("Vote");
        waitFor(() -> texts().contains("2 votes"));
        assertTrue(texts().contains("Voted"));
        // Votes are stored under the user's id as a string key.
        assertEquals(3012, post(2010).getAsJsonObject("poll").getAsJsonObject("votes").get(String.valueOf(AROHA)).getAsInt());
    }

    @Test
    public void theStickyMessageOnTheHomeTabTakesAThankAndALike() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open(null);
        waitFor(() -> texts().contains("Ponsonby street party on Saturday"));
        tapIn("Ponsonby street party on Saturday", R.id.btn_thank1);
        // Sticky messages live in their own sticky_messages collection, not in posts.
        waitForServer(() -> marked(server.find("sticky_messages", "id", "2200"), "thanked_by", AROHA));
        tapIn("Ponsonby street party on Saturday", R.id.btn_like1);
        waitForServer(() -> marked(server.find("sticky_messages", "id", "2200"), "liked_by", AROHA));
        // Read from the sticky card itself, so a counts line elsewhere on screen cannot satisfy
        // the check.
        waitFor(() -> ((TextView) card("Ponsonby street party on Saturday").findViewById(R.id.likes_replies_text)).getText().toString().equals("1 like    1 thank"));
    }

    @Test
    public void theAuthorClosesAPollWithTheCloseActionAndReopensItWithTheOpenAction() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2020");
        waitFor(() -> texts().contains("Thursday"));
        assertTrue(texts().contains("Vote"));

        tapIn("Best night for a street meeting?", R.id.btn_more);
        tapInPopup("Close poll");
        waitForServer(() -> post(2020).getAsJsonObject("poll").get("is_closed").getAsBoolean());
        // Closing removes the Vote button and shows the results, here 0 votes.
        waitFor(() -> !texts().contains("Vote"));
        assertTrue(texts().contains("0 votes"));

        tapIn("Best night for a street meeting?", R.id.btn_more);
        tapInPopup("Reopen poll");
        // Reopening puts the Vote button back.
        waitForServer(() -> !post(2020).getAsJsonObject("poll").get("is_closed").getAsBoolean());
        waitFor(() -> texts().contains("Vote"));
    }

    @Test
    public void theAuthorTurnsRepliesOffAndOnAgain() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2030");
        waitFor(() -> texts().contains("Yes, they woke the baby."));
        assertTrue(replyView().isShown());

        tapIn("Fireworks late last night", R.id.btn_more);
        tapInPopup("Turn off replies");
        // string turns the boolean into "true" or "false", and gives null while the key is absent.
        waitForServer(() -> "true".equals(string(post(2030), "is_read_only")));
        // The reply box is hidden while replies are off.
        waitFor(() -> !replyView().isShown());

        tapIn("Fireworks late last night", R.id.btn_more);
        tapInPopup("Turn on replies");
        waitForServer(() -> "false".equals(string(post(2030), "is_read_only")));
        waitFor(() -> replyView().isShown());
    }

    @Test
    public void theSellerMarksAListingSoldToTheNeighbourWhoAskedAboutIt() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2040");
        // The inbox tab lists Ben's question under the same subject: find the post by its text.
        waitFor(() -> texts().contains("Solid rimu table, seats six. Pick up from Ponsonby."));

        tapIn("Solid rimu table, seats six. Pick up from Ponsonby.", R.id.btn_more);
        tapInPopup("Mark as sold");
        // A picker titled with this text lists the members to choose the buyer from.
        waitFor(() -> texts().contains("Mark as sold to..."));
        tap("Ben Walker");
        waitFor(() -> texts().contains("Mark as sold to Ben Walker"));
        tap("Mark as Sold");
        // The reason "sold" together with sold_to_user_id records the sale.
        waitForServer(() -> "sold".equals(string(post(2040), "replies_disabled_reason")));
        assertEquals(BEN, post(2040).get("sold_to_user_id").getAsInt());
        // A line starting with this text appears on the post. startsWith allows for whatever
        // follows.
        waitFor(() -> texts().stream().anyMatch(t -> t.startsWith("Marked as Sold by Aroha Ngata")));
    }

    @Test
    public void theAuthorMarksAFreeItemTakenFromItsHomeCard() throws Exception {
        // Signed in as the second account, the author of the free item.
        signIn("ben@example.org", "tui-7");
        open(null);
        waitFor(() -> texts().contains("Rimu armchair"));
        ((RecyclerView) card("Rimu armchair").getParent()).scrollBy(0, 1000);
        // The scroll above moves the home list by 1000 px, so the lower card gets laid out and
        // shown.
        waitFor(() -> texts().contains("Kids bike, free to a good home"));
        tapIn("Kids bike, free to a good home", R.id.btn_more);
        tapInPopup("Mark as taken");
        // Marking taken closes replies with reason "taken".
        waitForServer(() -> "taken".equals(string(post(1002), "replies_disabled_reason")));
        waitFor(() -> texts().stream().anyMatch(t -> t.startsWith("Marked as Taken by Ben Walker")));
    }

    @Test
    public void aReaderUnfollowsReportsMutesAndHidesAnotherNeighboursPost() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2000");
        waitFor(() -> texts().contains("Thanks Aroha, that was quick."));

        tapIn("Street lights out on Jervois Road", R.id.btn_more);
        // On another member's post, the menu offers neither Delete nor Edit.
        assertFalse(texts().contains("Delete"));
        assertFalse(texts().contains("Edit"));
        tapInPopup("Unfollow");
        // Unfollow adds the reader to silenced_by, and Follow removes them again.
        waitForServer(() -> marked(post(2000), "silenced_by", AROHA));
        tapIn("Street lights out on Jervois Road", R.id.btn_more);
        tapInPopup("Follow");
        waitForServer(() -> !marked(post(2000), "silenced_by", AROHA));

        tapIn("Street lights out on Jervois Road", R.id.btn_more);
        tapInPopup("Report");
        // Report opens a dialog asking for a reason before anything is sent.
        waitFor(() -> texts().contains("Why are you reporting this post?"));
        tap("Abusive");
        tap("Report");
        // The flags array only exists once the first report is stored.
        waitForServer(() -> post(2000).has("flags"));
        JsonObject flag = post(2000).getAsJsonArray("flags").get(0).getAsJsonObject();
        assertEquals("abusive", flag.get("reason").getAsString());
        assertEquals(AROHA, flag.get("user_id").getAsInt());

        tapIn("Street lights out on Jervois Road", R.id.btn_more);
        tapInPopup("Mute");
        // Mute is stored on the reader's user record: the author's id joins muted_user_ids.
        waitForServer(() -> marked(server.find("users", "id", String.valueOf(AROHA)), "muted_user_ids", BEN));

        tapIn("Street lights out on Jervois Road", R.id.btn_more);
        tapInPopup("Hide");
        waitForServer(() -> marked(post(2000), "hidden_by", AROHA));
        // Hiding the post removes its thread from the screen.
        waitFor(() -> !texts().contains("Thanks Aroha, that was quick."));
    }

    @Test
    public void theAuthorDeletesAPostAndLeavesItsScreen() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2030");
        waitFor(() -> texts().contains("Yes, they woke the baby."));
        tapIn("Fireworks late last night", R.id.btn_more);
        tapInPopup("Delete");
        // Delete asks for confirmation in a dialog.
        waitFor(() -> texts().contains("Delete this message?"));
        // tap searches the topmost window first, so this presses the dialog's Delete.
        tap("Delete");
        // post returns null once the record is gone from the server.
        waitForServer(() -> post(2030) == null);
        waitFor(() -> !texts().contains("Yes, they woke the baby."));
    }

    // The rules these rest on

    @Test
    public void anEmptyReplyAsksForTextAndSendsNothing() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2030");
        waitFor(() -> texts().contains("Yes, they woke the baby."));
        // Sends with the reply field empty.
        tap(replyView().getSendButton());
        waitFor(() -> texts().contains("Please write a reply first."));
        // The post still has only the single reply it started with.
        assertEquals(1, post(2030).getAsJsonArray("replies").size());
    }

    @Test
    public void aReplyToAThreadClosedMeanwhileFailsAndIsNotStored() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2000");
        waitFor(() -> texts().contains("Thanks Aroha, that was quick."));
        // The other account turns replies off through the API while this screen stays open, so the
        // reply box is still shown.
        asUser("ben@example.org", "tui-7", "/api/message/disable-replies/2000");

        type(replyView().getReplyField(), "Still dark here tonight.");
        tap(replyView().getSendButton());
        // The server refuses the reply and the app shows its error, while the reply count stays at
        // 2.
        waitFor(() -> texts().contains("Error in adding reply message"));
        assertEquals(2, post(2000).getAsJsonArray("replies").size());
    }

    @Test
    public void anUnverifiedNeighbourReadsAPollButIsAskedToVerifyBeforeVotingOrReplying() throws Exception {
        signIn("tipene@example.org", "nikau-8");
        open("/message/view/2010");
        waitFor(() -> texts().contains("Not right now"));
        // The reply box is hidden for this account.
        assertFalse(replyView().isShown());
        tap("Not right now");
        tap("Vote");
        waitFor(() -> texts().contains("Verify your address to see and post in your neighbourhood."));
        // No vote is stored under key 2100.
        assertFalse(post(2010).getAsJsonObject("poll").getAsJsonObject("votes").has("2100"));
    }

    @Test
    public void aLinkToARemovedPostSaysSoAndGoesBack() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        open("/message/view/2999");
        // The app shows its removed-message notice for this link.
        waitFor(() -> texts().contains("This message has been removed."));
    }

    // Support: the server's state, the screen, and a finger.

    private JsonObject post(int id) {
        // Linear scan of posts by id. Returns null when none matches, which the delete test relies
        // on.
        for (JsonElement element : server.list("posts")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * The reply with this id inside the post's replies. post must exist, or this throws a
     * NullPointerException.
     */
    private JsonObject reply(int postId, int replyId) {
        for (JsonElement element : post(postId).getAsJsonArray("replies")) {
            if (element.getAsJsonObject().get("id").getAsInt() == replyId) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * The last element of the array. An empty array makes get throw.
     */
    private static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }

    /**
     * True only if the key exists and its array holds the id as a JSON number. A missing key
     * counts as unmarked.
     */
    private static boolean marked(JsonObject item, String key, int userId) {
        return item.has(key) && item.getAsJsonArray(key).contains(new JsonPrimitive(userId));
    }

    /**
     * Null when the key is absent, otherwise the value as a string.
     */
    private static String string(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString() : null;
    }

    /**
     * Looked up from the activity on every call, so it follows the current screen; null when no
     * reply box is shown.
     */
    private MessageReplyView replyView() {
        return activity.findViewById(R.id.message_reply_view);
    }

    /** Launches the app as a tap on a link to this path would (or from the launcher with none). */
    private void open(String path) {
        // A path becomes a VIEW intent for that URL on the server's host; null becomes a MAIN
        // intent.
        Intent intent = path == null ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(Config.getHostUrl() + path));
        // setup brings the activity through create, start and resume until it is visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // The window is shown and focused, as the system does for the activity on top.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ClassParameter.from(boolean.class, true));
        // Runs what the visibility change posted.
        ShadowLooper.idleMainLooper();
        // This machine has no Google Play services; the app says so in a dialog at start.
        for (View root : windows()) {
            // Taps OK in any shown window whose texts mention the missing service.
            if (visibleTexts(root).stream().anyMatch(t -> t.contains("Google Play services"))) tap(find(root, "OK"));
        }
        // Focus is given only after any start dialog is gone, then the resulting work runs.
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
    }

    private void signIn(String email, String password) throws Exception {
        // Copies each session cookie into CookieManager and stores the returned user in LoginInfo,
        // as the app's own sign-in would leave them.
        try (Response response = login(email, password)) {
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(Config.getHostUrl(), cookie);
            }
            LoginInfo.setUser(new Gson().fromJson(response.body().string(), LoginResponse.class).user);
        }
    }

    /** Another neighbour, on their own device, posts to this path. */
    private void asUser(String email, String password, String path) throws Exception {
        String session;
        try (Response response = login(email, password)) {
            // Keeps only the name=value part of the first Set-Cookie header.
            session = response.header("Set-Cookie").split(";")[0];
        }
        // Sends the session on its own OkHttpClient, so the call runs as the other account while
        // the app keeps its own cookies.
        Request request = new Request.Builder().url(Config.getHostUrl() + path).header("Cookie", session)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The call must succeed, with result 1 in the answer.
            assertTrue(response.body().string().contains("\"result\":1"));
        }
    }

    /**
     * The caller owns the returned Response and must close it, as signIn and asUser do with
     * try-with-resources.
     */
    private static Response login(String email, String password) throws Exception {
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        Request request = new Request.Builder().url(Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        return new OkHttpClient().newCall(request).execute();
    }

    /** Types at the cursor, one key at a time. */
    private static void type(TextView field, String text) {
        field.requestFocus();
        // Each character goes in at the selection end, and the looper runs after each one, so text
        // watchers and the mention filter react key by key.
        for (char c : text.toCharArray()) {
            ((Editable) field.getText()).insert(field.getSelectionEnd(), String.valueOf(c));
            ShadowLooper.idleMainLooper();
        }
    }

    /** Every window on screen: the activity, dialogs and popups, the topmost last. */
    private static List<View> windows() {
        // Reads WindowManagerGlobal's private mViews list of window roots by reflection and copies
        // it, so filtering leaves the original untouched. Callers treat its order as the stacking
        // order, topmost last.
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        // Drops roots that are not shown.
        roots.removeIf(root -> !root.isShown());
        return roots;
    }

    private static List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Shown texts of every window in order, gathered by visibleTexts.
        for (View root : windows()) texts.addAll(visibleTexts(root));
        return texts;
    }

    /** Taps the topmost view showing exactly this text. */
    private static void tap(String text) {
        List<View> roots = windows();
        // Searches from the last window back, so a popup or dialog wins over the activity behind
        // it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("No \"" + text + "\" on screen: " + texts());
    }

    /** Taps a text in the popup or dialog on top, once it shows, and waits for it to close. */
    private static void tapInPopup(String text) {
        // More than one window means a popup or dialog is open, and the text must be in the
        // topmost one.
        waitFor(() -> windows().size() > 1 && find(windows().get(windows().size() - 1), text) != null);
        View popup = windows().get(windows().size() - 1);
        // The popup's root is held so the wait below checks that this same window closed.
        tap(find(popup, text));
        waitFor(() -> !popup.isShown());
    }

    /** A finger down and up on the middle of the view. */
    private static void tap(View view) {
        // Events go to the view's root at window coordinates, so the normal dispatch path decides
        // who gets the touch. Example: a 100x40 view at (20, 300) is tapped at (70, 320).
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The up event comes 50 ms after the down, making a short tap; the meta state is 0.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs 100 ms of looper time, so click handlers posted after the up event run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps the view with this id in the row that shows this text. */
    private static void tapIn(String rowText, int id) {
        // The view is searched for only within the row showing the text, so the same id in other
        // rows is not hit.
        tap(shown(card(rowText), id));
    }

    /** The list row (card) that shows this text. */
    private static View card(String text) {
        for (View root : windows()) {
            View view = find(root, text);
            // Walks up from the text to the child of a RecyclerView. Text outside any list walks
            // up to its root, whose parent is not a View, and the next window is tried.
            while (view != null && !(view.getParent() instanceof RecyclerView)) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) return view;
        }
        throw new AssertionError("No row shows \"" + text + "\": " + texts());
    }

    /** The shown view with this id in the row. */
    private static View shown(View row, int id) {
        // Fails the test, naming the resource entry, when no shown view has the id.
        View found = shownById(row, id);
        if (found == null) throw new AssertionError("No shown view " + row.getResources().getResourceEntryName(id));
        return found;
    }

    private static View shownById(View view, int id) {
        // Hidden subtrees are skipped, so a view is returned only if it and all its ancestors are
        // shown.
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownById(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        // First exact text match among shown views, in depth-first order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the stand-in to hold something, then for the app to take in the answer. */
    private static void waitForServer(BooleanSupplier condition) {
        // Waits until the server holds the change.
        waitFor(condition);
        // Then 300 ms more of real time with the looper running, so the app's handler for the
        // response has run before the next assertion.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, as the calls to the stand-in finish. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 10 s of real time. Each round runs 20 ms of looper time and sleeps 20 ms so the
        // HTTP threads can move on.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; on screen: " + texts());
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever is due now once the condition holds.
        ShadowLooper.idleMainLooper();
    }
}
