/*
 * Carries a target ViewType together with its argument Bundle, with no setters; toString prints
 * both values.
 */
package nz.co.calribex.ui.common;

import android.os.Bundle;

public class NavigationEvent {
    private Bundle mBundle;
    private ViewType mViewType;

    public NavigationEvent(Bundle bundle, ViewType viewType) {
        mBundle = bundle;
        mViewType = viewType;
    }
    public Bundle getBundle() {
        return mBundle;
    }
    public ViewType getViewType() {
        return mViewType;
    }

    public String toString() {
        return String.format("viewType: %s, bundle: %s", mViewType, mBundle);
    }
}
