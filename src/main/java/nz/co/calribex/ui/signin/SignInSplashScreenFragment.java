/*
 * Splash fragment that decides, on every resume, whether to move on to the home view. A background
 * task reports whether a dashboard is already in memory or could be loaded from cache.
 * handleDashboard then navigates if so, or if a user is cached. A DashboardUpdatedEvent from the
 * Otto bus also triggers navigation. mIsPaused stops results that arrive after onPause from
 * acting.
 */
package nz.co.calribex.ui.signin;

import android.os.AsyncTask;
import android.os.Handler;

import com.squareup.otto.Subscribe;

import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.pushnotification.FcmRegistrationHelper;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.util.LoginInfo;

import timber.log.Timber;

public class SignInSplashScreenFragment extends ChildFragment {

    boolean mIsPaused;
    private MainActivity mActivity;

    @Override
    protected int getLayoutRes() {
        return nz.co.calribex.R.layout.fragment_splash_screen;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity = (MainActivity) getActivity();
        new LoadDashboardAsyncTask().execute();
        // The flag is cleared after the task starts, but onPostExecute runs later on the main
        // thread, so it sees false unless onPause came first.
        mIsPaused = false;
    }

    void navigateToHome() {
        FcmRegistrationHelper.registerPushToken(mActivity);
        // Posting defers navigation to a later main-loop pass and rechecks mIsPaused at that
        // point. Push token registration still runs immediately.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!mIsPaused) {
                    mNavigator.navigate(ViewType.HOME);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    private void handleDashboard(boolean isCached) {
        // The activity's dashboard is refreshed whatever the cache result. When neither a
        // dashboard nor a user is available, no navigation happens here.
        mActivity.refreshDashboard();
        if (isCached) {
            Timber.d("Loaded cached dashboard");
            navigateToHome();
        } else if (LoginInfo.isUserCached()) {
            navigateToHome();
        }
        else{
            Timber.i("Neither dashboard or user is available");
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void handleDashboard(DashboardUpdatedEvent event) {
        Timber.i("Got dashboard");
        navigateToHome();
    }

    private class LoadDashboardAsyncTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            if (LoginInfo.getDashboard() == null) {
                return LoginInfo.loadDashboardFromCache();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isCached) {
            if (mIsPaused) {
                return;
            }
            handleDashboard(isCached);
        }
    }
}
