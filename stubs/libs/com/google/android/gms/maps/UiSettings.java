// Stand-in for the Google Maps SDK's UiSettings (play-services-maps): the gestures switch of the
// GoogleMap stand-in, which has no gestures to switch.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
