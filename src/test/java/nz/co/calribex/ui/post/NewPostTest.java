/*
 * Robolectric tests that drive MainActivity through writing posts, classifieds, polls, edits,
 * scheduled posts and urgent alerts, then check what the server stored. Each test signs in over
 * HTTP to the server that start() launches, builds the activity, moves through screens with the
 * click, menu and dialog helpers at the bottom, and reads the server's "posts" list back as JSON
 * to check the fields sent. Those helpers idle the main looper around each action, and waitFor
 * polls for up to ten seconds, so work the app posts to the main thread or runs in the background
 * can finish before the next step. The fields server, activity and seededPosts are shared by the
 * tests and helpers; every test signs in before it builds the activity.
 */
package nz.co.calribex.ui.post;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.cache.MemoryCacheControl;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.ui.common.ParentFragment;
import nz.co.calribex.ui.home.HomeListFragment;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.view.ImageListLayout;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static nz.co.calribex.AppRunner.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** Writing a post and an urgent alert, from the home feed against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1400dp")
public class NewPostTest {
    /**
     * Created in start() and stopped in stop(); list("posts") gives the stored posts that the
     * assertions read, and one test locks its state field.
     */
    private StandInServer server;
    /**
     * Set by launch(), or built directly in the pause test; every helper that looks at the window
     * or the fragments reads it, so a test must build the activity before using them.
     */
    private MainActivity activity;
    /**
     * How many posts the server held before the test did anything; tests compare against it to
     * tell whether a post was added, or that none was.
     */
    private int seededPosts;

    @Before
    public void start() throws Exception {
        // The app keeps its signed-in user and list caches in static fields, which outlive a test.
        LoginInfo.logOut();
        MemoryCacheControl.getInstance().clear();
        server = StandInServer.start(0);
        // Both the app and signIn's own request build their URL from Config, so both reach this
        // server.
        Config.setHostName(server.hostName());
        // Counted once at start-up, so later counts are read relative to whatever the server
        // already held.
        seededPosts = server.list("posts").size();
    }

    @After
    public void stop() {
        // Runs after each test, whether it passed or failed.
        server.stop();
    }

    // A post to the home neighbourhood and its nearby ones, from the home feed's Post button.
    @Test
    public void aNeighbourPostsToTheirNeighbourhoodAndTheServerKeepsIt() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        // The home screen's new-message button opens the composer.
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_message).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        // The composer shows the post's audience (home neighbourhood plus one nearby) and the
        // default category before anything is typed.
        assertTrue(texts().containsAll(List.of("New Post", "Ponsonby + 1 nearby", "Noticeboard")));

        composer.subject.setText("Lost keys");
        composer.message.setText("A set of keys on a red ring, found by the park.");
        // Sending goes through the toolbar's menu item, as a tap on Post would.
        tapMenu(R.id.post);
        // The composer closes once the post is sent, so waiting for it to go also waits for the
        // send to finish.
        waitForGone(NewPostFragment.class);

        JsonObject post = post("Lost keys");
        assertEquals("A set of keys on a red ring, found by the park.", post.get("message").getAsString());
        // 100 is the signed-in account's user id; category 10 is the default shown as Noticeboard.
        assertEquals(100, post.get("user_id").getAsInt());
        assertEquals(10, post.get("category_id").getAsInt());
        // Gson prints a JsonArray compactly, so neighbourhoods 10 and 11 (home and the one nearby)
        // compare as "[10,11]" with no spaces.
        assertEquals("[10,11]", post.get("recipient_neighbourhood_ids").toString());
        // The new post also shows in the feed afterwards.
        waitFor(() -> texts().contains("Lost keys"));
    }

    // Leaving the app while a post is sent: its answer, come while away, closes the composer on return.
    @Test
    public void aPostSentWhileTheAppIsLeftIsFinishedOnReturn() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_message).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        composer.subject.setText("Lost keys");
        composer.message.setText("A set of keys on a red ring, found by the park.");
        // The tap and the pause/stop both happen while this test holds server.state's monitor, so
        // if the server's handling of the post also takes that lock, the answer cannot arrive
        // before the activity is stopped.
        synchronized (server.state) {
            tapMenu(R.id.post);
            controller.pause().stop();
        }
        // Once the post is stored the lock has been released and the server has handled it.
        waitFor(() -> server.list("posts").size() > seededPosts);
        // Gives the answer time to reach the app while the activity is still stopped.
        Thread.sleep(300);
        // Runs whatever the answer posted to the main thread while the app is away.
        ShadowLooper.idleMainLooper();
        // Coming back is what should let the composer finish and close.
        controller.start().resume();
        waitForGone(NewPostFragment.class);
        // The latest dialog opened must no longer be showing once the composer has closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // The Sell button starts a classified for sale; the price goes with it to the market category.
    @Test
    public void aSaleGoesToTheMarketWithItsPrice() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        // The Sell button opens the same composer, set up for a classified.
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_sell).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        assertTrue(texts().contains("For sale in Buy, Sell & Trade"));

        // The price field is filled only after Set price is tapped.
        clickText("Set price");
        composer.price.setText("120");
        composer.subject.setText("Rimu table");
        composer.message.setText("Seats six.");
        tapMenu(R.id.post);
        waitForGone(NewPostFragment.class);

        JsonObject post = post("Rimu table");
        // Category 1 is the market category named on the composer; the price is stored as the
        // typed string.
        assertEquals(1, post.get("category_id").getAsInt());
        assertEquals("selling", post.get("category_flag").getAsString());
        assertEquals("120", post.get("price").getAsString());
    }

    // The category and recipient pickers and the public flag change what the post is sent with.
    @Test
    public void theCategoryAndRecipientPickersChangeWhereThePostGoes() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_message).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        composer.subject.setText("Car broken into");
        composer.message.setText("On Franklin Road last night.");

        clickText("Noticeboard");
        waitForScreen(NewPostCategoryFragment.class);
        // Choosing a category returns to the composer.
        clickText("Crime & Safety");
        waitForScreen(NewPostFragment.class);
        clickText("Ponsonby + 1 nearby");
        waitForScreen(NewPostNeighbourhoodsFragment.class);
        // Tapping this row of the picker drops the nearby neighbourhood, leaving only home:
        // recipients become [10] and the heading reads just the home neighbourhood.
        clickText("3 neighbours");
        activity.onBackPressed();
        waitForScreen(NewPostFragment.class);
        assertTrue(texts().containsAll(List.of("Crime & Safety", "Ponsonby", "Car broken into")));
        // Turns on sharing publicly, sent as is_public.
        clickText("Also share publicly");

        tapMenu(R.id.post);
        waitForGone(NewPostFragment.class);
        JsonObject post = post("Car broken into");
        // 9 is the id of the category picked above.
        assertEquals(9, post.get("category_id").getAsInt());
        assertEquals("[10]", post.get("recipient_neighbourhood_ids").toString());
        assertTrue(post.get("is_public").getAsBoolean());
    }

    // A poll goes out only with two choices or more; a choice left typed in the field counts.
    @Test
    public void aPollNeedsTwoChoices() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        waitForScreen(HomeListFragment.class);
        // The feed's prompt opens a sheet of post types; Create a poll opens the composer with
        // poll fields.
        clickText("Post to your neighbourhood");
        clickText("Create a poll");
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        composer.subject.setText("Best night for a street meeting?");
        composer.message.setText("Pick one.");
        TextView choice = composer.getView().findViewById(R.id.poll_choice_text_field);
        choice.setText("Tuesday");
        // Add turns the typed text into a poll choice, so one choice exists after this.
        clickText("Add");

        // With one choice the composer refuses to send and shows a dialog instead.
        tapMenu(R.id.post);
        // The dialog's first visible text is its message.
        assertEquals("A poll needs at least two choices.", dialogTexts().get(0));
        // The count proves nothing reached the server.
        assertEquals(seededPosts, server.list("posts").size());

        ShadowDialog.getLatestDialog().dismiss();
        // Thursday is typed but not added; sending must still count it as the second choice.
        choice.setText("Thursday");
        tapMenu(R.id.post);
        waitForGone(NewPostFragment.class);
        JsonObject poll = post("Best night for a street meeting?").getAsJsonObject("poll");
        // The stored choices keep their order: the added one first, then the one left in the
        // field.
        assertEquals(List.of("Tuesday", "Thursday"), names(poll.getAsJsonArray("poll_choices")));
    }

    // A post with no subject is not sent: the subject field is the one to fix.
    @Test
    public void aPostWithoutASubjectIsNotSent() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_message).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        composer.message.setText("Anyone seen a grey cat?");
        tapMenu(R.id.post);
        // Lets any result of the tap finish before checking that the screen stays.
        ShadowLooper.idleMainLooper();

        // The very same composer instance must still be the top screen, not a new one.
        assertSame(composer, waitForScreen(NewPostFragment.class));
        assertEquals(seededPosts, server.list("posts").size());
    }

    // Leaving the composer keeps what was typed; the next new post offers it back.
    @Test
    public void anUnsentPostIsKeptAsADraftAndRestored() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        HomeListFragment home = waitForScreen(HomeListFragment.class);
        home.getView().findViewById(R.id.menu_new_message).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        composer.subject.setText("Street party");
        composer.message.setText("Saturday from 3pm.");
        // Going back leaves the composer without sending, which keeps the draft.
        activity.onBackPressed();
        waitForGone(NewPostFragment.class);

        home.getView().findViewById(R.id.menu_new_message).performClick();
        // Opening a new post again offers the draft in a dialog first.
        assertTrue(dialogTexts().contains("Draft post found"));
        clickDialogButton("Restore post");
        composer = waitForScreen(NewPostFragment.class);
        // Both subject and message come back as typed.
        assertEquals("Street party", composer.subject.getText().toString());
        assertEquals("Saturday from 3pm.", composer.message.getText().toString());
    }

    // Editing one's own post from its menu in the feed changes the stored post instead of adding one.
    @Test
    public void editingOwnPostChangesTheStoredPost() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        waitForScreen(HomeListFragment.class);
        // The seeded post must be loaded into the feed before its card can be found.
        waitFor(() -> texts().contains("Spare seedlings"));
        // Opens that card's overflow menu; Edit is then found in the popup by clickText.
        clickMoreOf("Spare seedlings");
        clickText("Edit");
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        // The composer opens in update mode, filled with the stored subject and message.
        assertTrue(texts().containsAll(List.of("Update Post", "Spare seedlings", "Tomato seedlings at my gate, help yourself.")));

        composer.message.setText("All gone, thanks everyone.");
        tapMenu(R.id.post);
        waitForGone(NewPostFragment.class);

        // An edit leaves the number of posts unchanged.
        assertEquals(seededPosts, server.list("posts").size());
        JsonObject post = post("Spare seedlings");
        assertEquals("All gone, thanks everyone.", post.get("message").getAsString());
        assertTrue(post.has("edited_at"));
        assertEquals("still to Ponsonby + 1 nearby", "[10,11]", post.get("recipient_neighbourhood_ids").toString());
        // isEqual compares instants, so the date passes even if the server writes it with another
        // offset or format.
        assertTrue("the date stays", OffsetDateTime.parse("2025-06-21T09:00:00+12:00").isEqual(OffsetDateTime.parse(post.get("created_at").getAsString())));
    }

    // An organisation posts for itself to its neighbourhoods, scheduled for a later date and time.
    @Test
    public void anOrganisationSchedulesAPost() throws Exception {
        signIn("rangi@example.org", "pohutukawa-8");
        launch();
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_message).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        assertTrue(texts().containsAll(List.of("Rangi Hohaia from Ponsonby Community Patrol", "Send Now")));
        // An organisation must choose its neighbourhoods before posting.
        pickAllNeighbourhoods();
        composer.subject.setText("Working bee");
        composer.message.setText("Planting along the stream, gloves provided.");

        // Send Now is the schedule control; tapping it opens a dialog to choose when to send.
        clickText("Send Now");
        Dialog schedule = ShadowDialog.getLatestDialog();
        withText(schedule.getWindow().getDecorView(), "Send later").performClick();
        withText(schedule.getWindow().getDecorView(), "Pick a Date").performClick();
        // Three days ahead keeps the scheduled time in the future whatever day the test runs.
        LocalDate day = LocalDate.now().plusDays(3);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and LocalDate from 1, so June (6) is passed as 5.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        withText(schedule.getWindow().getDecorView(), "Pick a Time").performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((AlertDialog) schedule).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        tapMenu(R.id.post);
        waitForGone(NewPostFragment.class);
        JsonObject post = post("Working bee");
        // 3100 is the organisation's id; the post is sent on its behalf, not the user's.
        assertEquals(3100, post.get("organisation_id").getAsInt());
        // LocalDate prints as yyyy-MM-dd, so the stored time must begin with that date and
        // "T09:30"; the stored value is the failure message.
        assertTrue(post.get("created_at").getAsString(), post.get("created_at").getAsString().startsWith(day + "T09:30"));
        assertEquals("[10,11]", post.get("recipient_neighbourhood_ids").toString());
    }

    // An organisation's Make an offer, from the new-post sheet of its own page, goes to its neighbourhoods.
    @Test
    public void anOrganisationMakesAnOfferFromItsPage() throws Exception {
        signIn("rangi@example.org", "pohutukawa-8");
        launch();
        waitForScreen(HomeListFragment.class);
        clickText("Menu");
        clickText("Organisations");
        waitFor(() -> texts().contains("Ponsonby Community Patrol"));
        clickText("Ponsonby Community Patrol");
        // The organisation page shows a floating button once loaded.
        waitFor(() -> activity.findViewById(R.id.fab).isShown());
        activity.findViewById(R.id.fab).performClick();
        // Lets the new-post sheet open before choosing from it.
        ShadowLooper.idleMainLooper();
        clickText("Make an offer");
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        pickAllNeighbourhoods();
        composer.subject.setText("Free sausage sizzle");
        composer.message.setText("Saturday at the hall.");
        tapMenu(R.id.post);
        waitForGone(NewPostFragment.class);
        JsonObject post = post("Free sausage sizzle");
        assertEquals(3100, post.get("organisation_id").getAsInt());
        assertEquals("[10,11]", post.get("recipient_neighbourhood_ids").toString());
    }

    // An organisation account sends an urgent alert to its neighbourhoods, as a text message too.
    @Test
    public void anOrganisationSendsAnUrgentAlertAlsoByTextMessage() throws Exception {
        signIn("rangi@example.org", "pohutukawa-8");
        launch();
        // The alert button asks to confirm first; Proceed opens the composer in alert mode.
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_alert).performClick();
        clickDialogButton("Proceed");
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        // For an organisation the audience starts unchosen.
        assertTrue(texts().contains("Select neighbourhoods"));

        pickAllNeighbourhoods();
        assertTrue(texts().contains("All Neighbourhoods"));

        composer.message.setText("Gas leak on Ponsonby Road: keep clear of the shops.");
        tapMenu(R.id.post);
        // For an alert, Post opens a preview screen rather than sending.
        NewPostAlertFragment preview = waitForScreen(NewPostAlertFragment.class);
        assertTrue(texts().containsAll(List.of("Urgent Alert", "This alert will go to Ponsonby and Grey Lynn.",
                "Send as a text message to 4 neighbours", "Gas leak on Ponsonby Road: keep clear of the shops.")));

        // The text message switch sets send_text_message on the stored alert.
        preview.sendSmsSwitch.setChecked(true);
        clickText("Send alert");
        waitFor(() -> server.list("posts").size() == seededPosts + 1);
        // After sending, a dialog with Okay confirms it.
        waitFor(() -> dialogTexts().contains("Okay"));
        clickDialogButton("Okay");
        waitForGone(NewPostAlertFragment.class);

        // The alert has no subject, so post(null) finds it by its isAlert key.
        JsonObject alert = post(null);
        assertTrue(alert.get("isAlert").getAsBoolean());
        assertTrue(alert.get("send_text_message").getAsBoolean());
        assertEquals(3100, alert.get("organisation_id").getAsInt());
        assertEquals("[10,11]", alert.get("recipient_neighbourhood_ids").toString());
        // Alerts are stored without a subject field.
        assertFalse(alert.has("subject"));
    }

    // With a text message the alert is cut to 110 characters; without, the whole text goes.
    @Test
    public void aTextMessageAlertIsCutTo110Characters() throws Exception {
        String text = "Water main burst on Jervois Road. Crews expect the road to stay shut until the evening; "
                + "please use Ponsonby Road and keep children away from the site.";
        signIn("rangi@example.org", "pohutukawa-8");
        launch();
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_alert).performClick();
        clickDialogButton("Proceed");
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        // Opens the picker and backs out without change, which is enough to send.
        clickText("Select neighbourhoods");
        waitForScreen(NewPostNeighbourhoodsFragment.class);
        activity.onBackPressed();
        waitForScreen(NewPostFragment.class);
        composer.message.setText(text);
        tapMenu(R.id.post);
        NewPostAlertFragment preview = waitForScreen(NewPostAlertFragment.class);

        preview.sendSmsSwitch.setChecked(true);
        // With the switch on, the preview shows only the first 110 characters of the longer text.
        assertEquals(text.substring(0, 110), preview.messageText.getText().toString());
        preview.sendSmsSwitch.setChecked(false);
        // Turning the switch off shows the whole text again, so the cut is taken from the typed
        // text each time, not kept.
        assertEquals(text, preview.messageText.getText().toString());
        preview.sendSmsSwitch.setChecked(true);
        clickText("Send alert");
        waitFor(() -> server.list("posts").size() == seededPosts + 1);
        // The stored message is the cut text, since the switch was on when sent.
        assertEquals(text.substring(0, 110), post(null).get("message").getAsString());
    }

    // An organisation that picks individual neighbourhoods must pick at least one.
    @Test
    public void anOrganisationMustPickANeighbourhood() throws Exception {
        signIn("rangi@example.org", "pohutukawa-8");
        launch();
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_alert).performClick();
        clickDialogButton("Proceed");
        waitForScreen(NewPostFragment.class);
        clickText("Select neighbourhoods");
        waitForScreen(NewPostNeighbourhoodsFragment.class);
        // The count row shows the organisation has two neighbourhoods.
        waitFor(() -> texts().contains("All Neighbourhoods (2)"));
        // Switches to picking neighbourhoods one by one, with none picked yet.
        clickText("Pick Neighbourhoods");
        // Going back with none picked is refused with a dialog.
        activity.onBackPressed();

        // Message first, then its two buttons, in the order visibleTexts reads them.
        assertEquals(List.of("Select one or more neighbourhoods to continue", "Go Back", "Ok"), dialogTexts());
        // The picker stays on top after the refusal.
        waitForScreen(NewPostNeighbourhoodsFragment.class);
    }

    // A business can't send urgent alerts: a business-only account is offered a personal profile instead.
    @Test
    public void aBusinessAccountCannotSendAnAlert() throws Exception {
        signIn("mele@example.org", "harakeke-2");
        launch();
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_alert).performClick();
        // After Proceed, a business-only account gets an offer dialog instead of the composer.
        clickDialogButton("Proceed");

        assertTrue(dialogTexts().contains("Want to do more?"));
        assertNull(find(activity.getSupportFragmentManager(), NewPostFragment.class));
    }

    // A photo chosen from the library shows in the composer and is uploaded with the post.
    @Test
    public void aPhotoFromTheLibraryGoesWithThePost() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        waitForScreen(HomeListFragment.class).getView().findViewById(R.id.menu_new_message).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        composer.subject.setText("Found a cat");
        composer.message.setText("Ginger, very friendly.");

        // The photo button opens a popup menu of sources.
        composer.getView().findViewById(R.id.btn_photo_picker).performClick();
        ShadowLooper.idleMainLooper();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem library = null;
        // Finds the item by its title; the loop keeps the last match.
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals("Choose from library")) library = menu.getMenu().getItem(i);
        }
        // Calls the popup's item listener with that item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(library);
        ShadowLooper.idleMainLooper();
        // Choosing the library starts a content-picking activity for a result; its intent is read
        // back here.
        Intent gallery = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        // Writes a real 20 by 20 JPEG into the app's cache folder, so the picked photo can be
        // decoded.
        File photo = new File(activity.getCacheDir(), "cat.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the photo's file URI back as the picked result.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageListLayout images = composer.getView().findViewById(R.id.image_list);
        // The photo is added to the post's new images in the background, so the test waits for it.
        waitFor(() -> composer.post.newImages.size() == 1);
        assertTrue(images.getChildCount() > 0);

        tapMenu(R.id.post);
        waitForGone(NewPostFragment.class);
        // The server stored one image with the post.
        assertEquals(1, post("Found a cat").getAsJsonArray("images").size());
    }

    // Support: sign-in as the app keeps it, the window, the screens in it, and the stored posts.

    /** The latest stored post with this subject; null finds the alert, which has none. */
    private JsonObject post(String subject) {
        // Newest posts are last, so searching from the end finds the latest match, such as an
        // edited or repeated post.
        JsonArray posts = server.list("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject post = posts.get(i).getAsJsonObject();
            JsonElement stored = post.get("subject");
            // With a subject, the stored subject must equal it; with null, a post with no subject
            // key and an isAlert key matches.
            if (subject == null ? stored == null && post.has("isAlert") : stored != null && subject.equals(stored.getAsString())) {
                return post;
            }
        }
        // The failure message lists every stored post, to show what was there instead.
        throw new AssertionError("no stored post " + subject + " in " + server.list("posts"));
    }

    /**
     * Collects each choice's name in array order.
     */
    private static List<String> names(JsonArray choices) {
        List<String> names = new ArrayList<>();
        choices.forEach(c -> names.add(c.getAsJsonObject().get("name").getAsString()));
        return names;
    }

    /** The neighbourhood picker, which offers all the organisation's neighbourhoods, and back. */
    private void pickAllNeighbourhoods() {
        // Waits for the row showing all two neighbourhoods before going back, so the choice is
        // loaded first.
        clickText("Select neighbourhoods");
        waitForScreen(NewPostNeighbourhoodsFragment.class);
        waitFor(() -> texts().contains("All Neighbourhoods (2)"));
        activity.onBackPressed();
        waitForScreen(NewPostFragment.class);
    }

    /**
     * Finds the card holding this text by walking up from the text to the first ancestor that
     * contains a more button, then taps that button.
     */
    private void clickMoreOf(String text) {
        View card = withText(activity.getWindow().getDecorView(), text);
        while (card.findViewById(R.id.btn_more) == null) card = (View) card.getParent();
        card.findViewById(R.id.btn_more).performClick();
        // Lets the card's popup menu open.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the visible texts of the latest dialog, or an empty list when there is none or it is
     * closed.
     */
    private static List<String> dialogTexts() {
        // Lets a dialog queued on the main thread show before looking.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return List.of();
        return visibleTexts(dialog.getWindow().getDecorView());
    }

    /**
     * Taps the button with this exact text in the latest dialog and fails, listing the dialog's
     * texts, when there is none.
     */
    private static void clickDialogButton(String text) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog == null ? null : withText(dialog.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no dialog button " + text + " in " + dialogTexts());
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Signs in directly against the server's login endpoint, not through the app's screens.
     */
    private void signIn(String email, String password) throws Exception {
        // The form is written as JSON by string joining.
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        Request request = new Request.Builder().url(Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Each cookie is copied into the WebView cookie store under the host URL.
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(Config.getHostUrl(), cookie);
            }
            // The response body's user becomes the app's signed-in user, held in LoginInfo's
            // static state.
            LoginInfo.setUser(new Gson().fromJson(response.body().string(), LoginResponse.class).user);
        }
    }

    private void launch() {
        // setup() takes the activity through create, start and resume so it is visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the shown view with exactly this text, looking first in an open popup, then in the
     * activity's window.
     */
    private void clickText(String text) {
        ShadowLooper.idleMainLooper();
        View view = null;
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup's items win over matching text behind it, such as a menu's Edit.
        if (popup != null && popup.isShowing()) view = withText(popup.getContentView(), text);
        if (view == null) view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text + " in " + texts());
        // Walks up to the nearest clickable ancestor, since the text is often a label inside a
        // tappable row.
        while (!view.isClickable() && view.getParent() instanceof View) {
            // A row of a list reached on the way is tapped by touch instead, since such lists may
            // act on touches rather than clicks.
            if (view.getParent() instanceof RecyclerView) {
                tapRow((RecyclerView) view.getParent(), view);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A tap on a row of a list, as the lists that watch touches on their rows see it. */
    private static void tapRow(RecyclerView list, View row) {
        // The row's centre, in the list's own coordinates: a row with left 0 and width 400 gives x
        // 200.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a plain tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for a shown TextView with exactly this text; buttons are TextViews too.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            // Children are tried from last to first, so the one drawn on top is found first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Chooses a toolbar menu item by id as if the user tapped it.
     */
    private void tapMenu(int id) {
        ShadowLooper.idleMainLooper();
        // The shown toolbar whose menu holds this item is the current screen's.
        androidx.appcompat.widget.Toolbar toolbar = toolbar(activity.getWindow().getDecorView(), id);
        if (toolbar == null) throw new AssertionError("no toolbar with menu item " + id);
        toolbar.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first, in child order; the first shown toolbar holding the item wins.
     */
    private static androidx.appcompat.widget.Toolbar toolbar(View view, int itemId) {
        if (view instanceof androidx.appcompat.widget.Toolbar && view.isShown()
                && ((androidx.appcompat.widget.Toolbar) view).getMenu().findItem(itemId) != null) {
            return (androidx.appcompat.widget.Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.appcompat.widget.Toolbar found = toolbar(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits until a screen of this type is shown and on top, then returns it.
     */
    private <T extends Fragment> T waitForScreen(Class<T> type) {
        waitFor(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Searches added fragments and their child managers depth-first for one of this type that is
     * visible and on top.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // A fragment that is not added is skipped along with its children.
            if (!f.isAdded()) continue;
            if (type.isInstance(f) && f.isVisible() && onTop(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Waits until no visible top screen of this type is left.
     */
    private void waitForGone(Class<? extends Fragment> type) {
        waitFor(() -> find(activity.getSupportFragmentManager(), type) == null);
    }

    /** Whether the screen is the top one of the stack it was pushed on. */
    private static boolean onTop(Fragment f) {
        // A fragment not held by a ParentFragment counts as on top.
        return !(f.getParentFragment() instanceof ParentFragment)
                || ((ParentFragment) f.getParentFragment()).getCurrentFragment() == f;
    }

    /**
     * Polls the condition for up to ten seconds, running the main looper and sleeping 20 ms
     * between tries, so main-thread work and background work both move on.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails once the deadline has passed without the condition holding.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more run of the main looper, so work queued by whatever made the condition true is
        // done before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Texts shown in the activity's window, as visibleTexts reads them.
     */
    private List<String> texts() {
        return visibleTexts(activity.getWindow().getDecorView());
    }
}
