// Stand-in for the Google Maps SDK's MapsInitializer (play-services-maps): the map stand-ins need no
// setting up; it answers with Google Play services' availability, as the real one does.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
