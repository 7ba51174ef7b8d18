package nz.co.calribex.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.ui.common.ParentFragment;
import nz.co.calribex.util.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private StandInServer server;
    private static Activity shownActivity;

    @Before
    public void start() throws Exception {
        if (Boolean.getBoolean("signup.log")) ShadowLog.stream = System.out;
        server = StandInServer.start(0);
        Config.setHostName(server.hostName());
    }

    @After
    public void stop() {
        server.stop();
    }

    // J3: a new member signs up with e-mail and password and finds their address as they type it.
    @Test
    public void signUpWithATypedAddressMakesALiteMemberAndAsksToVerify() {
        MainActivity activity = launch();
        signUpEmailAndPassword(activity, "kiri@example.org", "harakeke-9");
        click(activity, "Enter my address");
        waitFor(() -> shown(activity, R.id.txtAddress) != null);
        pickSuggestion(activity, "12 ponsonby", "12 Ponsonby Road, Ponsonby, Auckland 1011");
        waitFor(() -> texts(activity).contains("Verify your address"));

        JsonObject user = server.find("users", "email_address", "kiri@example.org");
        assertTrue(user.get("is_lite").getAsBoolean());
        assertEquals(10, user.get("neighbourhood_id").getAsInt());
        assertEquals("12 Ponsonby Road, Ponsonby, Auckland 1011", user.get("address_string").getAsString());
        assertTrue(LoginInfo.getUser().isLite());
    }

    // ---- support ----

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shownActivity = activity;
        idle();
        return activity;
    }

    private void signUpEmailAndPassword(MainActivity activity, String email, String password) {
        click(activity, "Sign up");
        waitFor(() -> shown(activity, R.id.txtEmail) != null);
        type(activity, R.id.txtEmail, email);
        type(activity, R.id.txt_password, password);
        click(activity, "Create account");
        waitFor(() -> texts(activity).contains("Enter my address"));
    }

    /** Types into the address field and picks the suggestion that the stand-in offers, as a tap would. */
    private void pickSuggestion(MainActivity activity, String typed, String suggestion) {
        nz.co.calribex.view.FloatingAutoCompleteTextView field =
                (nz.co.calribex.view.FloatingAutoCompleteTextView) shown(activity, R.id.txtAddress);
        field.requestFocus();
        field.setText(typed);
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        int position = -1;
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (field.getAdapter().getItem(i).toString().contains(suggestion)
                    || suggestion.equals(((nz.co.calribex.model.Address) field.getAdapter().getItem(i)).name)) {
                position = i;
            }
        }
        assertTrue("suggestions: " + field.getAdapter().getCount(), position >= 0);
        field.getOnItemClickListener().onItemClick(null, field, position, position);
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        TextView field = (TextView) shown(activity, id);
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Taps the shown view with this text, in a dialog first, then in the window. */
    private static void click(Activity activity, String text) {
        View view = null;
        for (Dialog dialog : dialogs()) {
            if (view == null) view = withText(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) view = withText(screen(activity), text);
        assertNotNull("nothing shows \"" + text + "\": " + texts(activity), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View withText(View view, String text) {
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
        return shownWithId(screen(activity), id);
    }

    /** The view of the screen on top: the current fragment of the innermost navigation stack. */
    private static View screen(Activity activity) {
        Fragment fragment = ((MainActivity) activity).getRootParentFragment();
        while (fragment instanceof ParentFragment && ((ParentFragment) fragment).getCurrentFragment() != null) {
            fragment = ((ParentFragment) fragment).getCurrentFragment();
        }
        return fragment.getView() != null ? fragment.getView() : activity.getWindow().getDecorView();
    }

    private static View shownWithId(View view, int id) {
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
            if (dialog.isShowing()) shown.add(dialog);
        }
        return shown;
    }

    /** The texts of the window and of the dialogs over it. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        visibleTexts(screen(activity), texts);
        for (Dialog dialog : dialogs()) visibleTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Runs the main looper until the condition holds, as background calls to the stand-in finish. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; showing " + texts(shownActivity));
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
