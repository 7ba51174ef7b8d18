package nz.co.calribex.ui.event;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.util.LoginInfo;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support for the event and group tests: the stand-in server, a signed-in user, the app's
 * windows (dialogs and popups too), and taps on what the user sees.
 */
public final class TestApp {
    public final StandInServer server;
    public MainActivity activity;

    public TestApp() throws IOException {
        server = StandInServer.start(0);
        Config.setHostName(server.hostName());
    }

    public void stop() {
        server.stop();
    }

    /** Signs in at the stand-in, keeps the user and session as the app does, and opens the main tabs. */
    public MainActivity start(String email, String password) throws IOException {
        return start(email, password, null);
    }

    /** As start, with the app opened from a link to this path on the app's host. */
    public MainActivity start(String email, String password, String path) throws IOException {
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        Request request = new Request.Builder().url(Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(Config.getHostUrl(), cookie);
            }
            LoginInfo.setUser(new Gson().fromJson(response.body().string(), LoginResponse.class).user);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (path != null) intent.putExtra("url", Config.getHostUrl() + path);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> LoginInfo.getDashboard() != null && LoginInfo.getUserGroups() != null && LoginInfo.getCategories() != null
                && texts().contains("Menu"));
        return activity;
    }

    /** Opens one of the main tabs (0 Home, 1 Messages, 2 Menu, 3 Me, 4 Notifications). */
    public void tab(int index) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        idle();
    }

    /** Picks the tab with this text in the tab strip of the screen on top. */
    public void selectTab(String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (View root : windows()) {
                for (TabLayout tabs : findAll(root, TabLayout.class)) {
                    for (int i = 0; i < tabs.getTabCount(); i++) {
                        TabLayout.Tab tab = tabs.getTabAt(i);
                        if (tab.getText() != null && text.contentEquals(tab.getText())) {
                            tab.select();
                            idle();
                            return;
                        }
                    }
                }
            }
            idle();
            pause();
        }
        throw new AssertionError("No tab \"" + text + "\"");
    }

    /** The shown views of this type, those drawn on top (later children) first. */
    private static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (!view.isShown()) return found;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** Taps the view showing this text (or its nearest tappable parent), scrolling lists to reach it. */
    public void click(String text) {
        View found = find(text);
        View view = found;
        while (view != null && !view.isClickable() && !(view.getParent() instanceof AbsListView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            touch(found);
        } else if (view.getParent() instanceof AbsListView && !view.isClickable()) {
            AbsListView list = (AbsListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle();
    }

    /** A finger tap on the list row holding the view, for lists that take taps through a touch listener. */
    private static void touch(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            if (!(row.getParent() instanceof View)) throw new AssertionError("Nothing to tap at " + view);
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits for the text to show, scrolling lists down to reach it. */
    public View find(String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            for (View root : windows()) {
                View view = find(root, text);
                if (view != null) return view;
            }
            boolean scrolled = false;
            for (View root : windows()) scrolled |= scroll(root);
            if (!scrolled && System.currentTimeMillis() > end) throw new AssertionError("\"" + text + "\" not in " + texts());
            idle();
            pause();
        }
    }

    /** Types into the shown field with this id. */
    public void type(int id, String text) {
        withId(id, EditText.class).setText(text);
    }

    /** Picks an entry of the options menu of the screen on top. */
    public void menu(int itemId) {
        Shadows.shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** Taps the shown view with this id on the screen on top. */
    public void clickId(int id) {
        withId(id, View.class).performClick();
        idle();
    }

    /** The text of the shown view with this id on the screen on top, or null. */
    public String text(int id) {
        for (View root : windows()) {
            for (TextView view : findAll(root, TextView.class)) {
                if (view.getId() == id) return view.getText().toString();
            }
        }
        return null;
    }

    private <T extends View> T withId(int id, Class<T> type) {
        for (View root : windows()) {
            for (T view : findAll(root, type)) {
                if (view.getId() == id) return view;
            }
        }
        throw new AssertionError("No view " + id);
    }

    /** Goes back (at most three times) until the condition holds. */
    public void backUntil(BooleanSupplier condition) {
        for (int i = 0; i < 3 && !condition.getAsBoolean(); i++) back();
        waitFor(condition);
    }

    /** Types into the search field of the toolbar. */
    public void search(String query) {
        activity.invalidateOptionsMenu();
        idle();
        MenuItem item = Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.menu_keyboard_search);
        if (item == null) throw new AssertionError("No search field");
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        search.setIconified(false);
        search.setQuery(query, false);
        idle();
    }

    /** Taps the floating action button of the screen on top. */
    public void fab() {
        activity.findViewById(R.id.fab).performClick();
        idle();
    }

    /** The dialog shown last. */
    public Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the dialog shown last. */
    public void dialogButton(int which) {
        Dialog dialog = dialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((AlertDialog) dialog).getButton(which).performClick();
        }
        idle();
    }

    /** Sets the shown number picker (as in a picker dialog) to this value. */
    public void pickNumber(int value) {
        for (View root : windows()) {
            for (NumberPicker picker : findAll(root, NumberPicker.class)) {
                picker.setValue(value);
                return;
            }
        }
        throw new AssertionError("No number picker");
    }

    public void back() {
        activity.onBackPressed();
        idle();
    }

    /** The texts shown in every window, top window first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) texts.addAll(visibleTexts(root));
        return texts;
    }

    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; showing " + texts());
            idle();
            pause();
        }
        idle();
    }

    public void waitForText(String text) {
        waitFor(() -> texts().contains(text));
    }

    public JsonObject stored(String collection, String key, String value) {
        return server.find(collection, key, value);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) field.get(instance));
            views.removeIf(v -> !v.isShown());
            Collections.reverse(views);
            return views;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view on top showing this text: later children are drawn over earlier ones. */
    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean scroll(View view) {
        if (!view.isShown()) return false;
        if (view instanceof RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 2);
            return true;
        }
        boolean scrolled = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrolled |= scroll(((ViewGroup) view).getChildAt(i));
        }
        return scrolled;
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
