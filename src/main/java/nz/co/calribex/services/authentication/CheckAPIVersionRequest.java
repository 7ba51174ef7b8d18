package nz.co.calribex.services.authentication;

import android.net.Uri;

import nz.co.calribex.BuildConfig;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

/**
 * Asks whether this app version is still served. Result 1 means current, 0 that an update is
 * available and -1 that this version is blocked.
 */
public class CheckAPIVersionRequest extends Request<ResultResponse> {
    private final String mAdvertisingId;

    public CheckAPIVersionRequest(String advertisingId) {
        super(ResultResponse.class);
        mAdvertisingId = advertisingId;
    }

    @Override
    public String getApiPath() {
        // Version 5.24.1 gives "/api/check-version/android/5.24.1?advertising_id=...".
        return String.format("/api/check-version/android/%s?advertising_id=%s",
                BuildConfig.VERSION_NAME, Uri.encode(mAdvertisingId));
    }
}
