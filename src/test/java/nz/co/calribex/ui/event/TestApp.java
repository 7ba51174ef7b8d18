package nz.co.calribex.ui.event;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.AppRunner;
import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.util.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support for the event and group tests: AppRunner's stand-in server and signed-in user, the
 * app's windows (dialogs and popups too), and taps on what the user sees.
 */
public final class TestApp {
    private final AppRunner runner;
    public final StandInServer server;
    public MainActivity activity;

    public TestApp() throws IOException {
        runner = new AppRunner();
        server = runner.server;
    }

    public void stop() {
        runner.stop();
    }

    /** Signs in at the stand-in, keeps the user and session as the app does, and opens the main tabs. */
    public MainActivity start(String email, String password) throws IOException {
        return start(email, password, null);
    }

    /** As start, with the app opened from a link to this path on the app's host. */
    public MainActivity start(String email, String password, String path) throws IOException {
        runner.signIn(email, password);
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
        for (View root : windows()) texts.addAll(AppRunner.visibleTexts(root));
        return texts;
    }

    public void waitFor(BooleanSupplier condition) {
        try {
            AppRunner.waitFor(condition);
        } catch (AssertionError e) {
            if (!"timed out".equals(e.getMessage())) throw e;
            throw new AssertionError("timed out; showing " + texts());
        }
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

    /**
     * The view on top showing this text: later children are drawn over earlier ones. Tab pages kept
     * beside the one on screen are passed over: their texts are shown but off to the side.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && !offToTheSide(view)) return view;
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

    /** Whether the view lies wholly left or right of its window, as on a tab page not selected. */
    private static boolean offToTheSide(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() <= 0 || at[0] >= view.getRootView().getWidth();
    }
}
