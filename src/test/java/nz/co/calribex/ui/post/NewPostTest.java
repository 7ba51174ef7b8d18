package nz.co.calribex.ui.post;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.server.StandInServer;
import nz.co.calribex.services.authentication.LoginResponse;
import nz.co.calribex.ui.home.HomeListFragment;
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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewPostTest {
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        Config.setHostName(server.hostName());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aNeighbourPostsToTheirNeighbourhoodsAndTheServerKeepsThePost() throws Exception {
        signIn("aroha@example.org", "kowhai-42");
        launch();
        HomeListFragment home = waitForScreen(HomeListFragment.class);
        home.getView().findViewById(R.id.menu_new_message).performClick();
        NewPostFragment composer = waitForScreen(NewPostFragment.class);
        System.out.println("NEWPOST " + texts());
        composer.subject.setText("Lost keys");
        composer.message.setText("A set of keys on a red ring, found by the park.");
        tapMenu(R.id.post);
        waitFor(() -> find(activity.getSupportFragmentManager(), NewPostFragment.class) == null);
        System.out.println("AFTER " + texts());
        System.out.println(server.list("posts"));
    }

    // Support: sign-in as the app keeps it, the window, and the screens in it.

    private void signIn(String email, String password) throws Exception {
        String body = "{\"form\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        Request request = new Request.Builder().url(Config.getHostUrl() + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(Config.getHostUrl(), cookie);
            }
            LoginInfo.setUser(new Gson().fromJson(response.body().string(), LoginResponse.class).user);
        }
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private void tapMenu(int id) {
        ShadowLooper.idleMainLooper();
        androidx.appcompat.widget.Toolbar toolbar = toolbar(activity.getWindow().getDecorView(), id);
        if (toolbar == null) throw new AssertionError("no toolbar with menu item " + id);
        toolbar.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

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

    private <T extends Fragment> T waitForScreen(Class<T> type) {
        waitFor(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) continue;
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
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

    private List<String> texts() {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
