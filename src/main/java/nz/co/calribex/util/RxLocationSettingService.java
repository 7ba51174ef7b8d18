package nz.co.calribex.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.GoogleApiClient;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Tells whether location is switched on. When it is off, the system location settings open
 * first, and the answer comes once the user returns from them.
 */
public class RxLocationSettingService {

    private static final int REQUEST_LOCATION_SETTINGS = 2201;

    private final Activity mActivity;
    private PublishSubject<Boolean> mSettingsResult;

    public RxLocationSettingService(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits one value, true when location is on.
     */
    public Observable<Boolean> getLocationEnabledObservable(GoogleApiClient googleApiClient) {
        return Observable.defer(() -> {
            if (isLocationEnabled()) {
                return Observable.just(true);
            }
            final PublishSubject<Boolean> settingsResult = PublishSubject.create();
            mSettingsResult = settingsResult;
            try {
                mActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        REQUEST_LOCATION_SETTINGS);
            } catch (ActivityNotFoundException e) {
                mSettingsResult = null;
                return Observable.just(false);
            }
            return settingsResult.first();
        });
    }

    /**
     * True when the result is the return from the location settings, which this consumes.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_LOCATION_SETTINGS) {
            return false;
        }
        final PublishSubject<Boolean> settingsResult = mSettingsResult;
        mSettingsResult = null;
        if (settingsResult != null) {
            settingsResult.onNext(isLocationEnabled());
            settingsResult.onCompleted();
        }
        return true;
    }

    private boolean isLocationEnabled() {
        final LocationManager locationManager =
                (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
