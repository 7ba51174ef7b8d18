/*
 * Drives the settings screens and the Me tab through the real MainActivity under Robolectric. Each
 * test signs in through AppRunner and then taps visible texts the way a user would. Each test
 * checks what the screen shows and what reached AppRunner's server, reading its users and
 * account_settings records through small JSON helpers. Screen reading works at two levels:
 * screen() reads only the topmost non-dialog fragment, while click, texts, roots and find search
 * every window, so dialogs are reached through click and fields(). Every wait goes through
 * waitFor, which delegates to AppRunner.waitFor and adds the texts of all windows to a timeout
 * failure.
 */
package nz.co.calribex.ui.account;

import static nz.co.calribex.AppRunner.tap;
import static nz.co.calribex.ui.neighbour.NeighboursTest.find;
import static nz.co.calribex.ui.neighbour.NeighboursTest.roots;
import static nz.co.calribex.ui.neighbour.NeighboursTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.AppRunner;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.util.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Settings and the Me tab with account switching, driven from the main tabs against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SettingsTest {
    /**
     * A fresh runner for each test; it supplies the server, signIn and launch used below and is
     * stopped in stop().
     */
    private AppRunner app;

    @Before
    public void start() throws Exception {
        // LoginInfo is read through static calls, so it is cleared before the runner is built and
        // no session from an earlier test carries over.
        LoginInfo.logOut();
        app = new AppRunner();
    }

    @After
    public void stop() {
        app.stop();
    }

    // Settings

    @Test
    public void profileSettingsShowTheProfileAndSaveWhatTheUserTypes() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Profile");
        waitFor(() -> screen(activity).contains("Basic information"));
        assertTrue(screen(activity).containsAll(List.of("Aroha", "Ngata", "Occupation", "What do you do?", "Privacy", "Show my street")));

        click(activity, "Occupation");
        type(activity, "Boat builder");
        click(activity, "OK");
        // Waits on user 100's account_settings record on the server rather than on the screen, so
        // passing proves the save reached the server.
        waitFor(() -> "Boat builder".equals(setting(100, "occupation")));
        assertTrue(screen(activity).contains("Boat builder"));

        click(activity, "Show my street");
        // setting() returns values through getAsString, so the stored boolean is compared in its
        // string form.
        waitFor(() -> Boolean.TRUE.toString().equals(setting(100, "showStreet")));
        // The second save must not reset the first: occupation has to survive the later showStreet
        // write.
        assertEquals("the other settings went with it", "Boat builder", setting(100, "occupation"));
    }

    @Test
    public void aNewProfilePhotoIsCroppedAndUploadedAndCanBeRemoved() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Profile");
        waitFor(() -> screen(activity).contains("Change profile photo"));
        click(activity, "Change profile photo");
        click(activity, "Choose from library");
        // Choosing from the library starts an activity for a result; the shadow records that
        // intent so the test can answer it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // A real 64x64 JPEG is written to the cache so that the picked Uri points at image data
        // that can be decoded.
        File photo = new File(activity.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker with the file's Uri; the crop request is expected to follow.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A one-element array lets the lambda below keep the crop intent, because a captured local
        // must be effectively final.
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            // Each poll takes the next started intent and passes over any whose request code is
            // not UCrop's.
            if (next != null && next.requestCode == UCrop.REQUEST_CROP) crop[0] = next;
            return crop[0] != null;
        });
        // Returns the same file as the crop output Uri, so the upload reads the JPEG written
        // above.
        shadowOf(activity).receiveResult(crop[0].intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        waitFor(() -> user(100).has("avatar_url"));
        assertTrue(user(100).get("avatar_url").getAsString().endsWith("/avatar-100-1.png"));

        click(activity, "Change profile photo");
        click(activity, "Remove photo");
        click(activity, "Remove");
        waitFor(() -> !user(100).has("avatar_url"));
        // Removal is checked in two places: the server record loses avatar_url, and the user
        // cached in LoginInfo loses its avatar URL.
        waitFor(() -> LoginInfo.getUser().avatarUrl == null);
    }

    @Test
    public void theAccountScreenChangesThePasswordWithTheCurrentOne() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Account");
        waitFor(() -> screen(activity).contains("aroha@example.org"));

        click(activity, "Change your password");
        // typeAll fills the dialog's fields in tree order: current password, new password,
        // confirmation.
        typeAll(activity, "kowhai-42", "pohutukawa-77", "pohutukawa-77");
        click(activity, "OK");
        waitFor(() -> "pohutukawa-77".equals(user(100).get("password").getAsString()));
        // Once the save succeeds the dialog is dismissed, so its Current password label is gone
        // from every window.
        assertFalse(texts(activity).contains("Current password"));
    }

    @Test
    public void aWrongCurrentPasswordChangesNothingAndSaysSo() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Account");
        waitFor(() -> screen(activity).contains("aroha@example.org"));

        click(activity, "Change your password");
        typeAll(activity, "kowhai-41", "pohutukawa-77", "pohutukawa-77");
        click(activity, "OK");
        // A wrong current password produces the generic error text, and the stored password stays
        // as it was.
        waitFor(() -> texts(activity).contains("Something went wrong updating account settings. Please try again."));
        assertEquals("kowhai-42", user(100).get("password").getAsString());
    }

    @Test
    public void aShortOrMismatchedNewPasswordKeepsTheDialogOpenAndSendsNothing() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Account");
        waitFor(() -> screen(activity).contains("aroha@example.org"));

        click(activity, "Change your password");
        typeAll(activity, "kowhai-42", "short", "short");
        click(activity, "OK");
        // Validation runs before any request: a 5-character password fails the 8-character
        // minimum, and the error is set on the second field (index 1, the new password).
        assertEquals("Your password must be at least 8 characters long.", String.valueOf(fields().get(1).getError()));

        // Both new passwords now pass the length check but differ in their last character, so the
        // mismatch error is set on the same field.
        typeAll(activity, "kowhai-42", "pohutukawa-77", "pohutukawa-78");
        click(activity, "OK");
        assertEquals("The passwords don't match.", String.valueOf(fields().get(1).getError()));
        assertTrue(texts(activity).contains("Current password"));
        // Sleeps and then drains the looper so that any request sent by mistake would have reached
        // the server before the password is checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("kowhai-42", user(100).get("password").getAsString());
    }

    @Test
    public void emailSettingsSaveASwitchAndTheDigestFrequency() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Email");
        // The digest spinner shows one text made of its title, an arrow character, a line break
        // and the chosen value, so the tests match it whole.
        waitFor(() -> screen(activity).contains("Private messages") && screen(activity).contains("Digest\u25BC\nDaily"));
        assertTrue(screen(activity).containsAll(List.of("Posts from your neighbourhood", "Replies to your posts", "News from Calribex")));

        // Taps the switch itself, found inside the label's list row, rather than the label text
        // that click would tap.
        tap(switchBeside(activity, "Private messages"));
        waitFor(() -> "false".equals(emailSetting(100, "privateMessages")));
        // The radio choice in the same email object must keep its value after the switch is saved.
        assertEquals("the radio choices went with it", "digest", emailSetting(100, "newMessages"));

        click(activity, "Digest\u25BC\nDaily");
        click(activity, "Weekly");
        waitFor(() -> "weekly".equals(setting(100, "digest")));
        assertTrue(screen(activity).contains("Digest\u25BC\nWeekly"));
    }

    @Test
    public void withTheDigestOffTheDigestChoiceCannotBePicked() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Email");
        waitFor(() -> screen(activity).contains("Digest\u25BC\nDaily"));
        click(activity, "Digest\u25BC\nDaily");
        click(activity, "Disabled");
        waitFor(() -> "disabled".equals(setting(100, "digest")));
        // Every Daily digest view shown in any window must be disabled once the digest is set to
        // disabled.
        for (View digest : all(activity, "Daily digest")) assertFalse(digest.isEnabled());
    }

    @Test
    public void aPushPreferenceTurnedOffStaysOff() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Push notifications");
        waitFor(() -> screen(activity).contains("Likes and thanks"));
        click(activity, "Likes and thanks");
        waitFor(() -> "false".equals(pushSetting(100, "likes")));

        // Going back and reopening the screen rebuilds it, so an unchecked Likes box shows the
        // preference was kept, while Private messages stays checked.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        click(activity, "Push notifications");
        waitFor(() -> screen(activity).contains("Likes and thanks"));
        assertFalse(((android.widget.Checkable) all(activity, "Likes and thanks").get(0)).isChecked());
        assertTrue(((android.widget.Checkable) all(activity, "Private messages").get(0)).isChecked());
    }

    @Test
    public void aChosenPinGoesOnTheUserAndNoPinTakesItOff() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Pins");
        waitFor(() -> screen(activity).contains("Street Captain"));
        assertTrue(screen(activity).containsAll(List.of("No Pin", "Volunteer")));

        click(activity, "Street Captain");
        // Choosing a pin leaves exactly one entry in the user's user_pins array on the server.
        waitFor(() -> user(100).has("user_pins") && user(100).getAsJsonArray("user_pins").size() == 1);
        // The pin URL is read from the user cached in LoginInfo, so the local copy must be
        // refreshed as well.
        waitFor(() -> LoginInfo.getUser().getPinUrl() != null);
        assertTrue(LoginInfo.getUser().getPinUrl().endsWith("street-captain.png"));

        click(activity, "No Pin");
        // No Pin empties the array but keeps the key, so getAsJsonArray still finds it.
        waitFor(() -> user(100).getAsJsonArray("user_pins").size() == 0);
    }

    @Test
    public void aNearbyNeighbourhoodTurnedOffIsNoLongerFollowed() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Nearby neighbourhoods");
        waitFor(() -> screen(activity).contains("Grey Lynn"));
        assertTrue(screen(activity).contains("1 members"));

        click(activity, "Grey Lynn");
        // Waits until the settings record exists and holds viewable_neighbourhoods; turning off
        // the only nearby neighbourhood must leave that list empty.
        waitFor(() -> settings(100) != null && settings(100).has("viewable_neighbourhoods"));
        assertEquals(0, settings(100).getAsJsonArray("viewable_neighbourhoods").size());
    }

    @Test
    public void changeAddressOpensTheAddressChangePage() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Change address");
        waitFor(() -> webView(activity) != null && shadowOf(webView(activity)).getLastLoadedUrl() != null);
        // The page loads on the server's own host name, so the expected URL is built from
        // hostName().
        assertEquals(app.server.hostName() + "/address-change", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void aDeleteRequestGoesWithItsReasonOnlyAfterTheSecondYes() throws Exception {
        MainActivity activity = openSettings("aroha@example.org", "kowhai-42", "Delete account");
        waitFor(() -> texts(activity).contains("Delete your account?"));
        type(activity, "Moving overseas");
        click(activity, "Delete");
        waitFor(() -> texts(activity).contains("Are you sure? This cannot be undone."));
        // The first Delete only opens the confirmation; the account_deletion_requests list stays
        // empty until the second.
        assertEquals("nothing is sent before the second yes", 0, app.server.list("account_deletion_requests").size());

        click(activity, "Delete");
        waitFor(() -> texts(activity).contains("Account deleted"));
        // The single request carries user 100's id and the reason typed into the first dialog.
        JsonObject request = app.server.list("account_deletion_requests").get(0).getAsJsonObject();
        assertEquals(100, request.get("user_id").getAsInt());
        assertEquals("Moving overseas", request.get("reason").getAsString());
    }

    // Me tab and account switching

    @Test
    public void theOwnerOfAFreeBusinessSwitchesToItAndBackFromALockedEntry() throws Exception {
        MainActivity activity = signInAndLaunch("tamati@example.org", "kauri-9");
        click(activity, "Me");
        click(activity, "Switch account");
        click(activity, "Corner Hardware");
        waitFor(() -> screen(activity).contains("My Business"));
        assertTrue(screen(activity).containsAll(List.of("Corner Hardware", "Dashboard", "Edit Business", "My badges")));

        click(activity, "Home");
        // The free business account's Home tab shows an upgrade prompt and a Switch Account
        // option.
        waitFor(() -> screen(activity).contains("Upgrade"));
        assertTrue(screen(activity).containsAll(List.of("Upgrade to a Premium Business to post to your neighbourhood.", "Switch Account")));
        click(activity, "Upgrade");
        waitFor(() -> webView(activity) != null && shadowOf(webView(activity)).getLastLoadedUrl() != null);
        assertEquals(app.server.hostName() + "/business/corner-hardware/upgrade", shadowOf(webView(activity)).getLastLoadedUrl());
        // Upgrade only opens the business's upgrade page; organisation 501 on the server stays
        // non-premium.
        assertFalse("the business stays free", app.server.find("organisations", "id", "501").get("is_premium").getAsBoolean());

        click(activity, "Me");
        click(activity, "My badges");
        // Badges belong to the personal account, so from the business account the app asks to
        // switch first; accepting opens the badges page and sets the environment back to user.
        waitFor(() -> texts(activity).contains("This is only available to your personal account. Switch to Tamati Rewi?"));
        click(activity, "Switch");
        waitFor(() -> webView(activity) != null && shadowOf(webView(activity)).getLastLoadedUrl() != null);
        assertEquals(app.server.hostName() + "/account/profile/150/badges", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("user", LoginInfo.getAccount().getEnvironment());
    }

    @Test
    public void theHomeTabFollowsTheAccountAndTheChoiceOutlivesARestart() throws Exception {
        MainActivity activity = signInAndLaunch("piripi@example.org", "totara-31");
        switchTo(activity, "Ponsonby Rotary");
        click(activity, "Home");
        waitFor(() -> screen(activity).contains("View Ponsonby Rotary Page"));
        assertTrue(screen(activity).contains("You are using Calribex as an organisation. To see your neighbourhood, switch accounts."));
        click(activity, "Messages");
        waitFor(() -> screen(activity).contains("Joining the Rotary"));

        switchTo(activity, "Harbour Hardware Group");
        click(activity, "Home");
        waitFor(() -> screen(activity).contains("View Harbour Hardware Group Page"));
        // The chosen account is recorded as an environment string made of a kind and an id.
        assertEquals("organisation:504", LoginInfo.getAccount().getEnvironment());

        // A second launch acts as a restart: its Home tab must still show the organisation chosen
        // before.
        MainActivity again = app.launch();
        waitFor(() -> texts(again).contains("Me"));
        click(again, "Home");
        waitFor(() -> screen(again).contains("View Harbour Hardware Group Page"));

        // Switching back to the personal account brings back the neighbourhood post prompt.
        switchTo(again, "Piripi Parata");
        click(again, "Home");
        waitFor(() -> screen(again).contains("Post to your neighbourhood"));
    }

    @Test
    public void aUserWithOneAccountHasNoSwitch() throws Exception {
        MainActivity activity = signInAndLaunch("aroha@example.org", "kowhai-42");
        click(activity, "Me");
        waitFor(() -> screen(activity).contains("My posts"));
        // With a single account the Me tab shows neither a switch entry nor a business section.
        assertFalse(screen(activity).contains("Switch account"));
        assertFalse(screen(activity).contains("My Business"));
    }

    // Support: taps through the app's own views, reads the screen on top.

    private MainActivity signInAndLaunch(String email, String password) throws Exception {
        // The session is started before launch, and the wait needs both the dashboard loaded into
        // LoginInfo and the Me tab label shown.
        app.signIn(email, password);
        MainActivity activity = app.launch();
        waitFor(() -> LoginInfo.getDashboard() != null && texts(activity).contains("Me"));
        return activity;
    }

    /** Menu tab, Settings, then one entry of the settings list. */
    private MainActivity openSettings(String email, String password, String entry) throws Exception {
        MainActivity activity = signInAndLaunch(email, password);
        click(activity, "Menu");
        click(activity, "Settings");
        // Waits for the Delete account entry as a sign that the settings list has loaded, then
        // taps the requested entry.
        waitFor(() -> screen(activity).contains("Delete account"));
        click(activity, entry);
        return activity;
    }

    private static void switchTo(MainActivity activity, String account) {
        // The switch itself is not awaited; each caller waits on its own screen condition
        // afterwards.
        click(activity, "Me");
        click(activity, "Switch account");
        click(activity, account);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        try {
            // A timeout from AppRunner.waitFor comes as an AssertionError; it is rethrown with the
            // texts of every window added and the original kept as its cause.
            AppRunner.waitFor(condition);
        } catch (AssertionError e) {
            List<String> shown = new ArrayList<>();
            for (View root : roots()) shown.addAll(AppRunner.visibleTexts(root));
            throw new AssertionError("timed out on " + shown, e);
        }
    }

    private JsonObject user(int id) {
        // Reads the live record on each call, so a waitFor condition polls the server state again
        // every round.
        return app.server.find("users", "id", String.valueOf(id));
    }

    private JsonObject settings(int id) {
        return app.server.find("account_settings", "user_id", String.valueOf(id));
    }

    private String setting(int id, String key) {
        JsonObject settings = settings(id);
        // Returns null both when the record does not exist yet and when the key is absent, so
        // waits can call equals on the expected string without null checks.
        return settings == null || !settings.has(key) ? null : settings.get(key).getAsString();
    }

    private String emailSetting(int id, String key) {
        JsonObject settings = settings(id);
        // Same null rule for a missing record or a missing email object; the key is then read from
        // inside the email object.
        return settings == null || !settings.has("email") ? null : settings.getAsJsonObject("email").get(key).getAsString();
    }

    private String pushSetting(int id, String key) {
        JsonObject settings = settings(id);
        // Also returns null when the key is missing from the push object, so a preference that was
        // never saved reads as null.
        return settings == null || !settings.has("push") || !settings.getAsJsonObject("push").has(key) ? null
                : settings.getAsJsonObject("push").get(key).getAsString();
    }

    /** The text fields of the window on top, as a dialog shows them. */
    private static List<EditText> fields() {
        List<View> roots = roots();
        List<EditText> fields = new ArrayList<>();
        // Only the last root is searched, taken as the newest window such as an open dialog, so
        // text fields of the activity behind it are ignored.
        collect(roots.get(roots.size() - 1), EditText.class, fields);
        return fields;
    }

    private static void type(MainActivity activity, String text) {
        // Polls because the dialog may appear a looper pass later; the text always goes into the
        // first field.
        waitFor(() -> !fields().isEmpty());
        fields().get(0).setText(text);
    }

    private static void typeAll(MainActivity activity, String... texts) {
        // Waits for exactly as many fields as values, so a dialog with a different field count
        // times out instead of being partly filled.
        waitFor(() -> fields().size() == texts.length);
        // fields() is read again for each index; the order is the depth-first order of the view
        // tree.
        for (int i = 0; i < texts.length; i++) fields().get(i).setText(texts[i]);
    }

    /** The switch in the list row that shows this text. */
    private static View switchBeside(MainActivity activity, String text) {
        // The first matching view in any window is used.
        View row = all(activity, text).get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        List<android.widget.CompoundButton> switches = new ArrayList<>();
        collect(row, android.widget.CompoundButton.class, switches);
        // Takes the first CompoundButton in that row, which covers both switches and checkboxes.
        return switches.get(0);
    }

    /** Every shown view with this text, in all windows. */
    private static List<View> all(MainActivity activity, String text) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            List<TextView> views = new ArrayList<>();
            collect(root, TextView.class, views);
            // contentEquals compares CharSequence content, so styled text also matches; views that
            // are not shown are left out.
            for (TextView view : views) if (view.isShown() && text.contentEquals(view.getText())) found.add(view);
        }
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<? super T> into) {
        // Depth-first with the parent before its children; a ViewGroup that matches is added and
        // still searched.
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    private static WebView webView(MainActivity activity) {
        // Searches only inside the top fragment, so a web view in a fragment behind it is not
        // returned.
        Fragment top = top(activity.getSupportFragmentManager());
        List<WebView> found = new ArrayList<>();
        if (top != null && top.getView() != null) collect(top.getView(), WebView.class, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The texts of the screen on top: the last shown fragment of the navigation stack. */
    static List<String> screen(MainActivity activity) {
        Fragment top = top(activity.getSupportFragmentManager());
        List<String> texts = new ArrayList<>();
        if (top != null && top.getView() != null) texts.addAll(AppRunner.visibleTexts(top.getView()));
        return texts;
    }

    private static Fragment top(FragmentManager manager) {
        Fragment found = null;
        for (Fragment fragment : manager.getFragments()) {
            // Of the on-screen non-dialog fragments, the last one in the manager's list is kept.
            if (!(fragment instanceof DialogFragment) && onScreen(fragment)) found = fragment;
        }
        if (found == null) return null;
        Fragment child = top(found.getChildFragmentManager());
        // A child fragment wins only if it is more than half the height of its parent, so a small
        // embedded part does not hide the page: with a 1000 px parent, a 400 px child gives the
        // parent and a 600 px child gives the child.
        return child != null && child.getView().getHeight() * 2 > found.getView().getHeight() ? child : found;
    }

    private static boolean onScreen(Fragment fragment) {
        View view = fragment.getView();
        Rect shown = new Rect();
        // Visibility is required at every level along with a non-empty on-screen rectangle, so
        // fragments laid out off screen or with zero width are skipped.
        return fragment.isVisible() && view != null && view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() > 0;
    }

    /** Taps the shown text (the topmost window first): its clickable ancestor, or its row in a list. */
    static void click(MainActivity activity, String text) {
        List<View> roots = roots();
        // Windows are searched from the last root back, so a dialog's button is found before a
        // text with the same words in the activity behind it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                tap(view);
                return;
            }
        }
        // On failure the message lists the texts of every window.
        throw new AssertionError("No \"" + text + "\" in " + texts(activity));
    }
}
