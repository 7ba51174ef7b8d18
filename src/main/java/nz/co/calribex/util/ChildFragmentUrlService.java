package nz.co.calribex.util;

import android.app.Activity;
import android.content.Context;

import javax.inject.Inject;

import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.message.UrlService;

/**
 * Opens links tapped in a child fragment through UrlUtils, in the app where it has a screen for
 * them.
 */
public class ChildFragmentUrlService implements UrlService {

    private final Context mContext;
    private final Navigator mNavigator;

    @Inject
    public ChildFragmentUrlService(Context context, Navigator navigator) {
        mContext = context;
        mNavigator = navigator;
    }

    @Override
    public void openUrl(String url, String urlTitle) {
        UrlUtils.openUrl(url, urlTitle, mContext instanceof Activity ? (Activity) mContext : null,
                null, mNavigator, null);
    }
}
