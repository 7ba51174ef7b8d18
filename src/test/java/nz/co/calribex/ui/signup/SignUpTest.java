/*
 * Drives the app's sign-up, sign-in and verification screens end to end under Robolectric, against
 * a StandInServer whose records the tests read back with find and list. Each test launches
 * MainActivity and acts through helpers that find visible views by text or id on the top screen
 * and in open dialogs. It then calls waitFor, which runs the main looper until the screen or
 * LoginInfo reaches the expected state. Static state (the launched controllers, the last launched
 * activity and LoginInfo's member) is reset in start and stop so that one test's screens and login
 * cannot reach the next.
 */
package nz.co.calribex.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static nz.co.calribex.AppRunner.scrollListsToEnd;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.model.Address;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.ui.common.ParentFragment;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.view.FloatingAutoCompleteTextView;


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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Made fresh in start and stopped in stop; its host name is handed to Config so the app's
     * requests in this test go to it.
     */
    private StandInServer server;
    /**
     * Set by launch and static so that the static waitFor can list what is on screen when it times
     * out.
     */
    private static Activity shownActivity;
    /**
     * Every controller made by launch, in order; leaveAndReturnDuring drives the last one and stop
     * destroys them all.
     */
    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property, so Robolectric's log reaches standard output
        // only when the run sets signup.log to true.
        if (Boolean.getBoolean("signup.log")) ShadowLog.stream = System.out;
        // The server is started and its host set before any test calls launch, so the first
        // request from the new activity already goes to it.
        server = StandInServer.start(0);
        Config.setHostName(server.hostName());
        // The app keeps its member, and ButterKnife its tap guard, in static fields, which outlive one test.
        LoginInfo.logOut();
        // If a test ends after a click but before the main looper runs ButterKnife's re-enable
        // step, the guard would stay off and the next test's first tap would be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stop() {
        // Screens of this test must not take in answers that arrive during the next one.
        for (ActivityController<MainActivity> controller : launched) controller.destroy();
        // Clearing after destroying keeps the next test from destroying these controllers a second
        // time or driving one of them in leaveAndReturnDuring.
        launched.clear();
        // The server is stopped only after every screen is destroyed.
        server.stop();
    }

    // A new member signs up with e-mail and password and finds their address as they type it.
    @Test
    public void signUpWithATypedAddressMakesALiteMemberAndAsksToVerify() {
        MainActivity activity = launch();
        signUpEmailAndPassword(activity, "kiri@example.org", "harakeke-9");
        click(activity, "Enter my address");
        // The address screen is reached by a screen change, so the test waits for the field before
        // typing into it.
        waitFor(() -> shown(activity, R.id.txtAddress) != null);
        pickSuggestion(activity, "12 ponsonby", "12 Ponsonby Road, Ponsonby, Auckland 1011");
        // The verify prompt appearing is the sign that the server accepted the address, so the
        // server record is read only after it.
        waitFor(() -> texts(activity).contains("Verify your address"));

        JsonObject user = server.find("users", "email_address", "kiri@example.org");
        assertTrue(user.get("is_lite").getAsBoolean());
        assertEquals(10, user.get("neighbourhood_id").getAsInt());
        assertEquals("12 Ponsonby Road, Ponsonby, Auckland 1011", user.get("address_string").getAsString());
        // The member that LoginInfo holds on the device must agree with the server that this is a
        // lite member.
        assertTrue(LoginInfo.getUser().isLite());
    }


    // The device location finds the neighbourhoods nearby, and the member picks theirs and can sign in again.
    @Test
    public void signUpFromTheDeviceLocationOffersTheNeighbourhoodsNearby() {
        // Permission is granted before launch so that the app can ask for location without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both location and the GPS provider are switched on, so that the location manager reports
        // a provider the app can use.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity activity = launch();
        signUpEmailAndPassword(activity, "tama@example.org", "kowhai-1234");
        click(activity, "Use my location");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-36.8621);
        fix.setLongitude(174.7352);
        // The fix is stamped with the current time so it reads as fresh rather than as an old fix.
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated only after the click, so it reaches whatever listener the app
        // registered when asked to use the location.
        shadowOf(locations).simulateLocation(fix);
        waitFor(() -> texts(activity).contains("Select your neighbourhood"));
        List<String> offered = texts(activity);
        // Matching by prefix allows an offered row to carry more text after the neighbourhood
        // name; a missing name gives -1.
        int greyLynn = indexStartingWith(offered, "Grey Lynn"), ponsonby = indexStartingWith(offered, "Ponsonby");
        // Grey Lynn must be offered before Ponsonby; on failure the message shows every offered
        // text.
        assertTrue(offered.toString(), greyLynn >= 0 && ponsonby > greyLynn);
        click(activity, offered.get(greyLynn));
        waitFor(() -> texts(activity).contains("Verify your address"));

        JsonObject user = server.find("users", "email_address", "tama@example.org");
        assertTrue(user.get("is_lite").getAsBoolean());
        assertEquals(11, user.get("neighbourhood_id").getAsInt());
        assertEquals("Grey Lynn", LoginInfo.getUser().getNeighbourhood().getName());

        // Verifying can wait: the member goes on to the public neighbourhood.
        ((CheckBox) shown(activity, R.id.terms_and_condition_checkbox)).setChecked(true);
        click(activity, "Later");
        waitFor(() -> texts(activity).contains("Welcome to Calribex"));
        click(activity, "Continue");
        // Both tab labels are waited for, since either one alone could appear on another screen.
        waitFor(() -> texts(activity).contains("Home") && texts(activity).contains("Me"));
        assertFalse(LoginInfo.isVerified());

        // Logged out, the member signs in again and is home.
        click(activity, "Menu");
        // Log out is at the end of the menu list, so the list is scrolled and the looper run
        // before withText can find that row.
        scrollListsToEnd(screen(activity));
        idle();
        click(activity, "Log out");
        // Both a cleared member and the sign-in screen are required before signing in again.
        waitFor(() -> LoginInfo.getUser() == null && texts(activity).contains("Sign in"));
        signIn(activity, "tama@example.org", "kowhai-1234");
        waitFor(() -> texts(activity).contains("Home") && texts(activity).contains("Me"));
        assertEquals("Grey Lynn", LoginInfo.getUser().getNeighbourhood().getName());
    }

    // From the verify prompt, the member's address, name, the letter, a code by SMS, a photo
    // from the library and the first message, until they are verified and home.
    @Test
    public void fullRegistrationVerifiesTheMemberByTextAndAddsTheirPhoto() throws Exception {
        MainActivity activity = launch();
        signUpEmailAndPassword(activity, "wiremu@example.org", "pohutukawa-77");
        click(activity, "Enter my address");
        pickSuggestion(activity, "21 franklin", "21 Franklin Road, Ponsonby, Auckland 1011");
        waitFor(() -> texts(activity).contains("Verify your address"));

        click(activity, "Verify my address");
        // Without the terms checked the click must leave the member on the same prompt.
        assertTrue("the terms must be agreed first", texts(activity).contains("Verify your address"));
        ((CheckBox) shown(activity, R.id.terms_and_condition_checkbox)).setChecked(true);
        click(activity, "Verify my address");
        // Verifying starts with the address again, picked from the suggestions as at sign-up.
        pickSuggestion(activity, "21 franklin", "21 Franklin Road, Ponsonby, Auckland 1011");
        waitFor(() -> shown(activity, R.id.txt_first_name) != null);

        type(activity, R.id.txt_first_name, "Wiremu");
        type(activity, R.id.txt_last_name, "Kingi");
        // Tapping the gender field opens a popup menu; the test then calls the menu's click
        // listener with the first item instead of touching the menu.
        tap(shown(activity, R.id.txt_gender));
        PopupMenu genders = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(genders).getOnMenuItemClickListener().onMenuItemClick(genders.getMenu().getItem(0));
        idle();
        click(activity, "Create account");
        waitFor(() -> texts(activity).contains("Send letter"));
        assertTrue(texts(activity).contains("Wiremu Kingi"));

        click(activity, "Send letter");
        waitFor(() -> shown(activity, R.id.user_entry_field) != null);
        type(activity, R.id.user_entry_field, "021 555 0199");
        click(activity, "Send code");
        waitFor(() -> shown(activity, R.id.verification_code_field) != null);
        // The SMS code exists on the server only after Send code, so the member record is looked
        // up here and code reads it from the server's verification codes.
        JsonObject user = server.find("users", "email_address", "wiremu@example.org");
        type(activity, R.id.verification_code_field, code(user, "sms"));
        click(activity, "Confirm");
        waitFor(() -> texts(activity).contains("Choose from library"));

        click(activity, "Choose from library");
        File picture = picture("kapa.png");
        // Choosing from the library starts an activity for a result; the test answers it with a
        // file Uri, as a photo library would.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker started", picker);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After the picked picture the app starts the cropper, which is not run here.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The test writes the picture to the output Uri the app gave the cropper and returns that
        // Uri, as a finished crop would.
        copy(picture, new File(cropped.getPath()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        waitFor(() -> LoginInfo.getDashboard() != null && texts(activity).contains("Messages"));

        assertTrue(user.get("is_verified").getAsBoolean());
        assertFalse(user.has("registration_step"));
        assertEquals("Kingi", user.get("last_name").getAsString());
        // The expected avatar path is built from the member's id, so it matches only the upload
        // made for this member.
        assertEquals("/uploads/avatars/avatar-" + user.get("id").getAsString() + "-1.png", user.get("avatar_url").getAsString());
        // A post by the new member whose message contains their first name must exist.
        JsonObject hello = server.find("posts", "user_id", user.get("id").getAsString());
        assertTrue(hello.get("message").getAsString().contains("Wiremu"));
        assertTrue(LoginInfo.isVerified());
    }

    // A member who stopped at the verification method signs in and verifies with their driver
    // licence; details that don't match their name and address leave them unverified.
    @Test
    public void aMatchingDriverLicenceVerifiesTheMemberAndOneThatDoesNotIsRefused() {
        MainActivity activity = launch();
        // This member already exists on the server, and signing in brings up the verification
        // method they stopped at.
        signIn(activity, "hone@example.org", "totara-88");
        waitFor(() -> texts(activity).contains("Verify with driver licence"));
        click(activity, "Verify with driver licence");
        waitFor(() -> shown(activity, R.id.drivers_licence_number_field) != null);
        type(activity, R.id.drivers_licence_number_field, "DK123456");
        // The number stays the same in both attempts; only the version changes, and the first
        // version is refused.
        type(activity, R.id.version_field, "102");
        click(activity, "Verify");
        waitFor(() -> texts(activity).contains("These licence details don't match your name and address."));
        JsonObject user = server.find("users", "email_address", "hone@example.org");
        assertFalse(user.get("is_verified").getAsBoolean());
        // Dismissing the refusal leaves the licence form with the typed number, so only the
        // version is retyped.
        click(activity, "OK");

        type(activity, R.id.version_field, "101");
        click(activity, "Verify");
        waitFor(() -> texts(activity).contains("Choose from library"));
        assertTrue(user.get("is_fully_verified").getAsBoolean());
        // Later skips the photo step and still ends at the messages screen.
        click(activity, "Later");
        waitFor(() -> LoginInfo.getDashboard() != null && texts(activity).contains("Messages"));
        assertFalse(user.has("registration_step"));
        assertNotNull(server.find("posts", "user_id", user.get("id").getAsString()));
    }

    // An invitation code shows who invited the neighbour, and their address and e-mail make
    // their account.
    @Test
    public void anInvitationCodeWelcomesTheNeighbourAndStartsTheirAccount() {
        MainActivity activity = launch();
        // The code is typed in lower case, while the invitation is looked up below by its
        // upper-case code, so both casings must reach the same invitation.
        enterCode(activity, "ponsonby-aroha");
        waitFor(() -> texts(activity).contains("Aroha Ngata of Franklin Road, Ponsonby has invited you to join your neighbourhood."));
        assertEquals("21 Franklin Road, Ponsonby, Auckland 1011", ((TextView) shown(activity, R.id.txtAddress)).getText().toString());
        type(activity, R.id.txtEmail, "ana@example.org");
        click(activity, "Continue");
        waitFor(() -> shown(activity, R.id.txt_first_name) != null);
        type(activity, R.id.txt_first_name, "Ana");
        type(activity, R.id.txt_last_name, "Rangi");
        tap(shown(activity, R.id.txt_gender));
        PopupMenu genders = ShadowPopupMenu.getLatestPopupMenu();
        // The second gender item is chosen, and the server records it as "f" below.
        shadowOf(genders).getOnMenuItemClickListener().onMenuItemClick(genders.getMenu().getItem(1));
        idle();
        click(activity, "Create account");
        waitFor(() -> texts(activity).contains("Send letter"));
        assertTrue(texts(activity).contains("Ana Rangi"));

        JsonObject user = server.find("users", "email_address", "ana@example.org");
        assertEquals(7002, user.get("address_id").getAsInt());
        assertEquals("f", user.get("gender").getAsString());
        // The invitation's used_by must equal the new member's id, tying the account to the code
        // that started it.
        assertEquals(user.get("id"), server.find("invitations", "code", "PONSONBY-AROHA").get("used_by"));
    }

    // The code from a verification letter leads to sign-in, which then verifies the address.
    @Test
    public void theCodeFromTheLetterVerifiesTheAddressOnSignIn() {
        MainActivity activity = launch();
        // This code leads to the sign-in form rather than to an invitation welcome.
        enterCode(activity, "PK7Q2M9X");
        waitFor(() -> shown(activity, R.id.login_txtEmail) != null);
        type(activity, R.id.login_txtEmail, "sione@example.org");
        type(activity, R.id.txtPassword, "pohutukawa-5");
        click(activity, "Sign in");
        waitFor(() -> texts(activity).contains("Address verified"));

        assertTrue(server.find("users", "email_address", "sione@example.org").get("is_fully_verified").getAsBoolean());
        // The letter's code is used up once the address is verified, so the server holds no
        // verification codes afterwards.
        assertTrue(server.list("verification_codes").isEmpty());
    }

    // A sign-up left after the e-mail step resumes on the next start with that e-mail fixed.
    @Test
    public void aSignUpLeftAfterTheEmailResumesWithThatEmail() {
        MainActivity first = launch();
        signUpEmailAndPassword(first, "moana@example.org", "manuka-honey");
        // A second launch starts the app again while the first sign-up was left after the e-mail
        // step.
        MainActivity activity = launch();
        waitFor(() -> texts(activity).contains("Choose a password to finish creating your account."));
        assertEquals("moana@example.org", ((TextView) shown(activity, R.id.txtEmail)).getText().toString());
        // The e-mail field is shown but not focusable, so the resumed sign-up keeps the earlier
        // e-mail.
        assertFalse(shown(activity, R.id.txtEmail).isFocusable());
        type(activity, R.id.txt_password, "manuka-honey");
        click(activity, "Create account");
        waitFor(() -> texts(activity).contains("Use my location"));
        assertFalse(server.find("users", "email_address", "moana@example.org").has("password"));
    }

    // An e-mail that already has an account is not signed up again: the server's message offers
    // sign-in instead, with the e-mail filled in.
    @Test
    public void anEmailThatHasAnAccountOffersSignInInstead() {
        MainActivity activity = launch();
        // The member count is taken before the attempt so the test can show that no account was
        // added.
        int members = server.list("users").size();
        click(activity, "Sign up");
        waitFor(() -> shown(activity, R.id.txtEmail) != null);
        type(activity, R.id.txtEmail, "ben@example.org");
        type(activity, R.id.txt_password, "tui-tui-tui");
        click(activity, "Create account");
        waitFor(() -> texts(activity).contains("There is already an account for ben@example.org. Would you like to sign in?"));
        // click looks in dialogs first, so this taps the dialog's Sign in rather than any Sign in
        // text on the screen beneath.
        click(activity, "Sign in");
        waitFor(() -> shown(activity, R.id.login_txtEmail) != null);

        assertEquals("ben@example.org", ((TextView) shown(activity, R.id.login_txtEmail)).getText().toString());
        assertEquals(members, server.list("users").size());
        // The existing member's stored password must still be their own, not the one typed here.
        assertEquals("tui-7", server.find("users", "email_address", "ben@example.org").get("password").getAsString());
    }

    // An 8-character code is a letter's code: one the server doesn't know is refused before sign-in.
    @Test
    public void anUnknownLetterCodeIsRefused() {
        MainActivity activity = launch();
        enterCode(activity, "ZZZZ9999");
        waitFor(() -> texts(activity).contains("Invalid invite code. Please try again."));
        click(activity, "OK");
        // After OK the member is still on the code entry screen and can try again.
        assertNotNull(shown(activity, R.id.invitation_code_field));
    }

    // A typed address that isn't one known address brings up the addresses to choose from.
    @Test
    public void anAddressThatMatchesSeveralAsksWhichOne() {
        MainActivity activity = launch();
        enterCode(activity, "PONSONBY-AROHA");
        waitFor(() -> shown(activity, R.id.welcome_text) != null);
        ((TextView) shown(activity, R.id.txtAddress)).setText("richmond road");
        type(activity, R.id.txtEmail, "rawiri@example.org");
        click(activity, "Continue");
        waitFor(() -> texts(activity).contains("Select your address to continue"));
        assertTrue(texts(activity).contains("40 Richmond Road, Grey Lynn, Auckland 1021"));
        // No account exists until an address is chosen.
        assertNull(server.find("users", "email_address", "rawiri@example.org"));
        // The address chosen is a different one from the address checked above, and the member
        // record below must point to the chosen address.
        click(activity, "41 Richmond Road, Grey Lynn, Auckland 1021");
        click(activity, "Continue");
        waitFor(() -> shown(activity, R.id.txt_first_name) != null);

        assertEquals(7004, server.find("users", "email_address", "rawiri@example.org").get("address_id").getAsInt());
    }

    // Leaving the app while the e-mail is checked and coming back sends the check again.
    @Test
    public void anEmailCheckCutShortByLeavingTheAppIsSentAgainOnReturn() {
        MainActivity activity = launch();
        click(activity, "Sign up");
        waitFor(() -> shown(activity, R.id.txtEmail) != null);
        type(activity, R.id.txtEmail, "nikau@example.org");
        type(activity, R.id.txt_password, "rata-2024");
        leaveAndReturnDuring(activity, "Create account");
        waitFor(() -> texts(activity).contains("Enter my address"));
    }

    // Leaving the app while an invitation code is sent and coming back sends it again.
    @Test
    public void aCodeCutShortByLeavingTheAppIsSentAgainOnReturn() {
        MainActivity activity = launch();
        click(activity, "I have an invitation code");
        waitFor(() -> shown(activity, R.id.invitation_code_field) != null);
        type(activity, R.id.invitation_code_field, "ponsonby-aroha");
        leaveAndReturnDuring(activity, "Next");
        waitFor(() -> texts(activity).contains("Aroha Ngata of Franklin Road, Ponsonby has invited you to join your neighbourhood."));
    }

    // ---- support ----

    /** Taps the button, then leaves the app and returns before the stand-in answers. */
    private void leaveAndReturnDuring(MainActivity activity, String button) {
        // The controller of the most recent launch is the one showing the activity passed in.
        ActivityController<MainActivity> controller = launched.get(launched.size() - 1);
        // Any server work that locks server.state waits until the click is made and the activity
        // is paused and stopped, so that work cannot finish before the app leaves.
        synchronized (server.state) {
            click(activity, button);
            controller.pause().stop();
        }
        // Restarting after the lock is released lets the app send its request again, which the
        // caller's waitFor then needs to see answered.
        controller.start().resume();
    }

    private static void signIn(MainActivity activity, String email, String password) {
        // The first Sign in opens the form and the second one submits it; the helper does not wait
        // for the answer, which callers do.
        click(activity, "Sign in");
        waitFor(() -> shown(activity, R.id.login_txtEmail) != null);
        type(activity, R.id.login_txtEmail, email);
        type(activity, R.id.txtPassword, password);
        click(activity, "Sign in");
    }

    private static void enterCode(MainActivity activity, String code) {
        // The helper returns right after Next, and each caller waits for the screen that its kind
        // of code should lead to.
        click(activity, "I have an invitation code");
        waitFor(() -> shown(activity, R.id.invitation_code_field) != null);
        type(activity, R.id.invitation_code_field, code);
        click(activity, "Next");
    }

    private String code(JsonObject user, String kind) {
        // The first code that matches both the member's id and the kind is returned, compared as
        // numbers and as exact strings.
        for (JsonElement element : server.list("verification_codes")) {
            JsonObject code = element.getAsJsonObject();
            if (code.get("user_id").getAsInt() == user.get("id").getAsInt() && code.get("kind").getAsString().equals(kind)) {
                return code.get("code").getAsString();
            }
        }
        // An AssertionError fails the test with the member record in the message when the server
        // made no such code.
        throw new AssertionError("no " + kind + " code for " + user);
    }

    /** A small picture in the app's files, as the library would hand it over. */
    private static File picture(String name) throws IOException {
        // The picture is written in the app's cache directory, where the app can read it back
        // through a file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 64 by 64 bitmap of one solid colour keeps the file small; PNG is lossless, so the
        // quality argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2e7d32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void copy(File from, File to) throws IOException {
        // The cropper's output folder may not exist yet, so it is made before copying;
        // REPLACE_EXISTING lets the copy overwrite an existing file.
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static int indexStartingWith(List<String> texts, String start) {
        // The first match wins, and -1 means no text starts with the prefix.
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).startsWith(start)) return i;
        return -1;
    }

    private static MainActivity launch() {
        // setup takes the activity through creation, start and resume, so it is on screen when
        // returned.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        MainActivity activity = controller.get();
        shownActivity = activity;
        // Running the looper once lets the first screen finish laying out before the test looks
        // for views.
        idle();
        return activity;
    }

    private void signUpEmailAndPassword(MainActivity activity, String email, String password) {
        click(activity, "Sign up");
        waitFor(() -> shown(activity, R.id.txtEmail) != null);
        type(activity, R.id.txtEmail, email);
        type(activity, R.id.txt_password, password);
        click(activity, "Create account");
        // Waiting for the address choice means the helper returns only after the server accepted
        // the e-mail and password.
        waitFor(() -> texts(activity).contains("Enter my address"));
    }

    /** Types into the address field and picks the suggestion that the stand-in offers, as a tap would. */
    private void pickSuggestion(MainActivity activity, String typed, String suggestion) {
        waitFor(() -> shown(activity, R.id.txtAddress) != null);
        FloatingAutoCompleteTextView field =
                (FloatingAutoCompleteTextView) shown(activity, R.id.txtAddress);
        // The field is focused before the text is set, as typing would do, and suggestions are
        // loaded in the background, so they are waited for below.
        field.requestFocus();
        field.setText(typed);
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        int position = -1;
        // The loop keeps the last matching row; a row matches when its text contains the
        // suggestion or its Address name equals it, and the cast to Address is reached only when
        // the text test fails.
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (field.getAdapter().getItem(i).toString().contains(suggestion)
                    || suggestion.equals(((Address) field.getAdapter().getItem(i)).name)) {
                position = i;
            }
        }
        // When no row matches, the message shows how many suggestions there were.
        assertTrue("suggestions: " + field.getAdapter().getCount(), position >= 0);
        // The field's own item-click listener is called with the position as both position and id,
        // which is what a tap on that row would deliver.
        field.getOnItemClickListener().onItemClick(null, field, position, position);
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        TextView field = (TextView) shown(activity, id);
        // On a missing field the message names its resource id, such as txt_first_name.
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Taps the shown view with this text, in a dialog first, then in the window. */
    private static void click(Activity activity, String text) {
        View view = null;
        // Dialogs are searched before the window, and only the first dialog holding the text is
        // used, so a dialog's button wins over the same text on the screen under it.
        for (Dialog dialog : dialogs()) {
            if (view == null) view = withText(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) view = withText(screen(activity), text);
        assertNotNull("nothing shows \"" + text + "\": " + texts(activity), view);
        View target = view;
        // The search climbs from the text to its nearest clickable ancestor but stops at a
        // RecyclerView, so that a text inside a clickable row taps that row and never the list
        // itself.
        while (!target.isClickable() && target.getParent() instanceof View
                && !(target.getParent() instanceof RecyclerView)) {
            target = (View) target.getParent();
        }
        // When nothing up to the list is clickable, the text's own view is touched instead, for
        // rows that react to touches.
        if (target.isClickable()) tap(target);
        else touch(view);
    }

    /** A finger's down and up on the middle of the view, for lists that read touches rather than clicks. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is the centre in window coordinates: a view at (100, 200) that is 80 wide and
        // 40 high is touched at (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Down and up go to the root at the same point 50 ms apart, so the view under that point
        // sees one short press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void tap(View view) {
        // performClick runs the click listener at once, and idle lets the main looper run the work
        // it posts.
        view.performClick();
        idle();
    }

    private static View withText(View view, String text) {
        // Only a shown view with exactly this text matches, and the tree is searched depth first,
        // so the first match in layout order is returned; buttons match too, being TextViews.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View shown(Activity activity, int id) {
        // Only the top screen is searched, not dialogs, and a view is found only while shown.
        return shownWithId(screen(activity), id);
    }

    /** The view of the screen on top: the current fragment of the innermost navigation stack. */
    private static View screen(Activity activity) {
        Fragment fragment = ((MainActivity) activity).getRootParentFragment();
        // The walk goes down while each ParentFragment has a current child, ending at the screen
        // on top of the innermost navigation stack.
        while (fragment instanceof ParentFragment && ((ParentFragment) fragment).getCurrentFragment() != null) {
            fragment = ((ParentFragment) fragment).getCurrentFragment();
        }
        // A fragment without a view yet falls back to the whole window.
        return fragment.getView() != null ? fragment.getView() : activity.getWindow().getDecorView();
    }

    private static View shownWithId(View view, int id) {
        // A view is checked before its children, so an outer shown view with the id wins over an
        // inner one.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and later dismissed are left out, so only open dialogs are
            // searched and read.
            if (dialog.isShowing()) shown.add(dialog);
        }
        return shown;
    }

    /** The texts of the window and of the dialogs over it. */
    static List<String> texts(Activity activity) {
        // Screen texts come first and dialog texts after, each in layout order; callers test for
        // an exact text with contains.
        List<String> texts = new ArrayList<>();
        visibleTexts(screen(activity), texts);
        for (Dialog dialog : dialogs()) visibleTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void visibleTexts(View view, List<String> texts) {
        // Empty texts are skipped, and views inside a hidden group are not counted, since isShown
        // checks every ancestor.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Runs the main looper until the condition holds, as background calls to the stand-in finish. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time; on timeout the error lists what the last
        // launched activity shows.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; showing " + texts(shownActivity));
            // Each round runs the main looper to deliver answers posted back from background work,
            // then sleeps 20 ms so that work can go on.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle after the condition holds runs any work posted with the change the test
        // waited for.
        idle();
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper now, without advancing the clock for
        // delayed ones.
        ShadowLooper.idleMainLooper();
    }
}
